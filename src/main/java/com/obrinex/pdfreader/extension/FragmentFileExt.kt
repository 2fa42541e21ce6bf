/*
 * Shows a bottom sheet with two ways to open a file in another app, and builds the view intent
 * that hands the file over. initBottomSheetRate checks whether the package in
 * Constants.PKG_CROSS_DOCUMENT has a launch intent and relabels one button if so. Each button logs
 * an event, calls openFilePdfWithOther and dismisses the fragment's shared bottomSheetDialog.
 * openFilePdfWithOther wraps the path in a FileProvider content URI, then picks a MIME type from
 * fileModel.type.
 */
package com.obrinex.pdfreader.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.databinding.LayoutBottomSheetCrossBinding
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.tracking.EventManager
import com.obrinex.pdfreader.ui.screen.main.fragment.FragmentPdfFile
import com.obrinex.pdfreader.utils.Constants
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File

@SuppressLint("UseKtx")
fun FragmentPdfFile.initBottomSheetRate(fileModel: FileModel) {
    // A null result means that package has no launchable activity, so the button keeps its layout
    // label.
    val launchIntent =
        requireActivity().packageManager.getLaunchIntentForPackage(Constants.PKG_CROSS_DOCUMENT)
    // Each call replaces the fragment's field, and the click handlers read that field when they
    // run, so they dismiss whichever dialog it holds at click time.
    bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
    val viewBinding: LayoutBottomSheetCrossBinding =
        LayoutBottomSheetCrossBinding.inflate(layoutInflater)
    bottomSheetDialog.apply {
        this!!.setContentView(viewBinding.root)
        this.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        if (launchIntent != null) {
            viewBinding.tvGetTheApp.text = requireActivity().getString(R.string.open_file)
        }
    }
    analyticsManager.trackEvent(EventManager.mainShowCrossDialog())
    bottomSheetDialog!!.show()
    viewBinding.apply {
        tvMoreOption.setOnClickListener {
            analyticsManager.trackEvent(EventManager.mainCrossMoreClick())
            // False lets the chooser offer any app that handles the MIME type.
            openFilePdfWithOther(requireActivity(), fileModel, false)
            bottomSheetDialog!!.dismiss()
        }
        tvGetTheApp.setOnClickListener {
            analyticsManager.trackEvent(EventManager.mainCrossGetTheApp())
            // True targets the cross package, or opens its install link when that package is
            // missing.
            openFilePdfWithOther(requireActivity(), fileModel, true)
            bottomSheetDialog!!.dismiss()
        }
    }
    bottomSheetDialog!!.setOnDismissListener { }
}

fun openFilePdfWithOther(activity: Activity, fileModel: FileModel, isGetTheApp: Boolean) {
    // The authority is the package name plus ".provider", and getUriForFile throws
    // IllegalArgumentException if the path lies outside the provider's configured roots.
    val uri = FileProvider.getUriForFile(
        activity, activity.packageName + ".provider",
        File(fileModel.path)
    )
    val intent = Intent(Intent.ACTION_VIEW)
    if (isGetTheApp) {
        val launchIntent =
            activity.packageManager.getLaunchIntentForPackage(Constants.PKG_CROSS_DOCUMENT)
        // This is checked again at click time, so it reflects whether the package is installed
        // now.
        if (launchIntent == null) {
            // Cross app not installed: open its install link instead
            val intentInstall = Intent(Intent.ACTION_VIEW)
            intentInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intentInstall.data =
                Uri.parse("https://app.appsflyer.com/YOUR_APP_ID?pid=af_cross_Document_from_PDFReader&af_siteid=PDFReader")
            activity.startActivity(intentInstall)
            // Returning here skips the MIME mapping and the chooser.
            return
        } else {
            intent.setPackage(Constants.PKG_CROSS_DOCUMENT)
        }
    }
    // Codes 2, 3 and 4 map to Word, Excel and PowerPoint types, and every other code opens as PDF;
    // for example 3L gives application/vnd.ms-excel.
    when (fileModel.type) {
        2L -> intent.setDataAndType(uri, "application/msword")

        4L -> intent.setDataAndType(uri, "application/vnd.ms-powerpoint")

        3L -> intent.setDataAndType(uri, "application/vnd.ms-excel")
        else -> intent.setDataAndType(uri, "application/pdf")
    }
    // Without this grant, the receiving app could not read the content URI.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.open_file)))
}
