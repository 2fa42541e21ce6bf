/*
 * A centered dialog without a title that offers the same ad-info actions. Close dismisses it,
 * about-ads opens a fixed policy page, and remove-ads forwards the tap to ecoInfoAdsCallback and
 * then dismisses.
 */
package com.obrinex.ads.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.R
import com.obrinex.ads.extensions.load
import com.obrinex.ads.extensions.openUrl

class DialogInfoAds(context: Context) : Dialog(context) {
    var ecoInfoAdsCallback: EcoInfoAdsCallback? = null

    init {
        // Android requires requestFeature to be called before setContentView, so this block comes
        // first.
        window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_info_ads, null)
        setContentView(view)
        initViews(view)
    }

    private fun initViews(view: View) {
        view.findViewById<AppCompatImageView>(R.id.ivClose)?.apply {
            load(R.drawable.ic_cross_close)
            setOnClickListener { dismiss() }
        }
        view.findViewById<View>(R.id.tvAboutAds)?.setOnClickListener {
            context.openUrl("https://policy.adsprovider.example/inhouse-ads")
        }
        view.findViewById<View>(R.id.tvRemoveAds)?.setOnClickListener {
            ecoInfoAdsCallback?.onRemoveAllAdsClicked()
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // Applied after super.show, once the window is set up. For example, a 1080-pixel-wide
        // screen gives a dialog 918 pixels wide, with its height wrapped to the content.
        window?.setLayout((context.resources.displayMetrics.widthPixels * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
