/*
 * Sets up the paywall's static state: it starts the buy button's shine, builds the tappable terms
 * and privacy text, and then begins the price load.
 */
package com.obrinex.pdfreader.ui.screen.iap.paywall1

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.utils.Util
import com.obrinex.pdfreader.utils.shineAnimationView

fun Paywall1Activity.setupView() {
    binding.layoutBuy.shineAnimationView(this)
    setupWordSpannable()
    setupProduct()
}

fun Paywall1Activity.setupWordSpannable() {
    val termsText = this.getString(R.string.terms)
    val privacyText = this.getString(R.string.privacy_policy)

    val contentString =
        this.getString(R.string.content_iap, privacyText, termsText)

    var spannableString = SpannableString(contentString)

    // Each call receives the previous result, so the privacy span is kept when the terms span is
    // added.
    spannableString = Util.getWorkSpannable(spannableString, contentString, privacyText, true)
    spannableString = Util.getWorkSpannable(spannableString, contentString, termsText, false)
    binding.layoutPrivacyPolicy.tvContent.text = spannableString
    // Clickable spans respond to taps only with LinkMovementMethod set.
    binding.layoutPrivacyPolicy.tvContent.movementMethod = LinkMovementMethod.getInstance()
}
