/*
 * A bottom sheet with two actions that explain in-house ads. The about icon opens a fixed policy
 * web page through an ACTION_VIEW intent and then closes the sheet. The remove icon forwards the
 * tap to infoAdsCallback, if one is set, and then closes the sheet. The callback is a plain
 * property, so the caller must assign it after building the fragment and before a tap happens.
 */
package com.obrinex.ads.dialogs

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetInfoAds : BottomSheetDialogFragment() {
    var infoAdsCallback: EcoInfoAdsCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, so that the custom
        // sheet theme applies.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_info_ads, container, false)
        initListener(view)
        return view
    }

    private fun initListener(view: View) {
        view.findViewById<AppCompatImageView>(R.id.ivAboutAds)?.setOnClickListener {
            // Any exception here, for example when no app can open the link, is dropped, and
            // dismiss is then skipped.
            runCatching {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.adsprovider.example/inhouse-ads"))
                context?.startActivity(intent)
                dismiss()
            }
        }
        // Closes the sheet even when no callback is set.
        view.findViewById<AppCompatImageView>(R.id.ivRemoveAll)?.setOnClickListener {
            infoAdsCallback?.onRemoveAllAdsClicked()
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * View models created through the default factory receive no extras from this fragment.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }
}
