/*
 * Extension functions that build the second paywall screen. setupView starts the shine effect on
 * the buy layout, fills the privacy-and-terms sentence, then requests product details through
 * setupProduct.
 */
package com.obrinex.pdfreader.ui.screen.iap.paywall2

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.utils.Util
import com.obrinex.pdfreader.utils.shineAnimationView

fun Paywall2Activity.setupView() {
    val shineAnimationImageView = binding.layoutBuy
    shineAnimationImageView.shineAnimationView(this)
    setupWordSpannable()
    setupProduct()
}

//setup word privacy and term
fun Paywall2Activity.setupWordSpannable() {
    val privacyPolicy = getString(R.string.privacy_policy)
    val terms = getString(R.string.terms)

    // Both labels are formatted into one sentence; the same label strings then go to
    // Util.getWorkSpannable, with true for privacy and false for terms.
    val content = getString(R.string.content_iap, privacyPolicy, terms)
    var sb = SpannableString(content)
    sb = Util.getWorkSpannable(sb, content, privacyPolicy, true)
    sb = Util.getWorkSpannable(sb, content, terms, false)
    binding.layoutPrivacyPolicy.tvContent.text = sb

    // LinkMovementMethod is what lets clickable spans in a TextView respond to taps.
    binding.layoutPrivacyPolicy.tvContent.movementMethod = LinkMovementMethod.getInstance()
}
