/*
 * Opens a PDF page for annotating and edits it with MuPDF through four text markups (highlight,
 * strikeout, underline) and freehand ink, and later writes the result back over the file at
 * rootPath. initView opens the core and configures the reader view, initData picks a starting
 * tool, and initListener wires gestures and buttons, in that order. The integer currentPos drives
 * every gesture and button handler, and it is mirrored into binding.currentPos for the layout. The
 * Save and Quit paths, and onDestroy, decide whether the working file at url is committed, kept or
 * deleted.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import com.artifex.mupdfdemo.Annotation
import com.artifex.mupdfdemo.Hit
import com.artifex.mupdfdemo.MuPDFCore
import com.artifex.mupdfdemo.MuPDFPageAdapter
import com.artifex.mupdfdemo.MuPDFReaderView
import com.artifex.mupdfdemo.MuPDFReaderView.Mode
import com.artifex.mupdfdemo.MuPDFReaderView2Listener
import com.artifex.mupdfdemo.MuPDFReaderViewListener
import com.artifex.mupdfdemo.MuPDFView
import com.artifex.mupdfdemo.ReaderView.ViewMapper
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseActivity
import com.obrinex.pdfreader.databinding.ActivityAnnotationBinding
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.extension.invisible
import com.obrinex.pdfreader.extension.visible
import com.obrinex.pdfreader.ui.screen.pdf.dialog.DialogQuitEdit
import com.obrinex.pdfreader.utils.PreferencesUtils
import com.obrinex.pdfreader.utils.Util
import com.zendaria.tracker.analystic.AnalyticsManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import org.koin.android.ext.android.inject

/**
 * Only works on the page at displayedViewIndex: undo, redo, the text check and the tool choice all
 * query that one page. It relies on initView running before initData and initListener.
 */
class AnnotationActivity : BaseActivity<ActivityAnnotationBinding>() {

    val analyticsManager: AnalyticsManager by inject()

    private lateinit var muPDFReaderView: MuPDFReaderView
    /**
     * Tool mode: 0 viewing, 1 highlight, 2 strikeout, 3 underline, 4 drawing. Any change must also
     * be copied into binding.currentPos, as every handler here does.
     */
    private var currentPos = 0
    var core: MuPDFCore? = null
    /**
     * Latest snapshot of the reader view for the magnifier; it is replaced on each move event and
     * recycled in onDestroy.
     */
    private var bitmapPage: Bitmap? = null
    private var url: String? = null
    /**
     * Destination file that the edited document replaces on Save; url is the working copy MuPDF
     * opens and writes to.
     */
    private var rootPath: String? = null

    override fun viewBinding(): ActivityAnnotationBinding {
        return ActivityAnnotationBinding.inflate(LayoutInflater.from(this))
    }

    override fun beforeOnCreate() {
    }

    override fun initView() {
        analyticsManager.trackEvent("AnnotateScr_Show")
        val currentPage = intent.getIntExtra("INTENT_CURRENT_PAGE", 0)
        val pathFile = intent.getStringExtra("INTENT_FILE")
        rootPath = intent.getStringExtra("INTENT_FILE_PATH_ROOT")
        // Both paths are required because Save renames url onto rootPath. Missing either one ends
        // the screen before any view state is set up.
        if (pathFile == null || rootPath == null) {
            Util.showToast(this, getString(R.string.device_not_supported))
            finish()
            return
        }
        // url is set before the core is opened, so if opening throws, onDestroy can still find and
        // delete this file through its uninitialized-view branch.
        url = pathFile
        try {
            core = MuPDFCore(this, pathFile)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Util.showToast(this, getString(R.string.device_not_supported))
            finish()
            return
        }
        muPDFReaderView = binding.readerView
        muPDFReaderView.setAdapter(MuPDFPageAdapter(this, core))
        muPDFReaderView.setDisplayedViewIndex(currentPage)
        // lockInteraction is called right after the page is shown; its effect is defined inside
        // MuPDFReaderView.
        muPDFReaderView.lockInteraction()
        checkListAnnot()
        // The flag is written before the tooltip is shown, so the tooltip appears on the first
        // visit only, even if that visit is cut short.
        if (!PreferencesUtils.getBoolean("IS_SHOWED_TOOL_TIP_ANNOTATION", false)) {
            PreferencesUtils.putBoolean("IS_SHOWED_TOOL_TIP_ANNOTATION", true)
            binding.groupToolTips.visible()
            binding.lottie.playAnimation()
        }
    }

    /**
     * Picks the starting tool from the current page. If the page already has annotations, the mode
     * is Viewing (0). On a page with no annotations and at least one text line, the mode is
     * highlight (1). With no text at all, the mode is drawing (4), because the markups need text
     * to select.
     */
    override fun initData() {
        core?.let {
            val annots = it.getAnnoations(muPDFReaderView.displayedViewIndex)
            annots?.let {
                if (annots.isEmpty()) {
                    if (checkPageHaveText()) {
                        currentPos = 1
                        muPDFReaderView.setMode(Mode.Selecting)
                    } else {
                        analyticsManager.trackEvent("AnnotateScr_Notext_Show")
                        currentPos = 4
                        muPDFReaderView.setMode(Mode.Drawing)
                    }
                } else {
                    currentPos = 0
                    muPDFReaderView.setMode(Mode.Viewing)
                }
                binding.currentPos = currentPos
            }
        }
    }

    override fun initListener() {
        // If initView finished early, muPDFReaderView was never assigned, and touching it here
        // would throw.
        if (!this::muPDFReaderView.isInitialized) return
        muPDFReaderView.setListenerMotion(object : MuPDFReaderViewListener {
            override fun onMoveAction(event: MotionEvent?) {
                // In drawing mode no magnifier is shown, so no bitmap is captured while drawing.
                if (currentPos == 4) return
                event?.let {
                    // A fresh bitmap of the whole reader view is taken on each move event and
                    // passed, with the touch point, to the magnifier.
                    bitmapPage = binding.readerView.drawToBitmap()
                    binding.magnifierView.updateMagnifierPosition(
                        bitmapPage,
                        it.x,
                        it.y,
                    )
                    binding.magnifierView.visible()
                }
            }

            override fun onTextAnnotationSelected(i: Int) {}

            // A finger lift ends a gesture. The magnifier is hidden, then the current selection or
            // stroke is committed according to currentPos. checkListAnnot refreshes undo and Save
            // only when the commit reports success.
            override fun onUpAction() {
                binding.magnifierView.gone()
                when (currentPos) {
                    0 -> {}
                    1 -> {
                        if ((muPDFReaderView.displayedView as MuPDFView).markupSelection(Annotation.Type.HIGHLIGHT)) {
                            analyticsManager.trackEvent("AnnotateScr_Highlight_Added")
                            checkListAnnot()
                        }
                    }

                    2 -> {
                        if ((muPDFReaderView.displayedView as MuPDFView).markupSelection(Annotation.Type.STRIKEOUT)) {
                            analyticsManager.trackEvent("AnnotateScr_Strike_Added")
                            checkListAnnot()
                        }
                    }

                    3 -> {
                        if ((muPDFReaderView.displayedView as MuPDFView).markupSelection(Annotation.Type.UNDERLINE)) {
                            analyticsManager.trackEvent("AnnotateScr_Underline_Added")
                            checkListAnnot()
                        }
                    }

                    4 -> {
                        if ((muPDFReaderView.displayedView as MuPDFView).saveDraw()) {
                            analyticsManager.trackEvent("AnnotateScr_Draw_Added")
                            checkListAnnot()
                        }
                    }
                }
            }
        })

        muPDFReaderView.setListener(object : MuPDFReaderView2Listener {
            override fun onMoveToChild(i: Int) {}

            override fun onTapMainDocArea() {
            }

            override fun onDocMotion() {
            }

            // Only taps that hit an existing annotation open the delete popup, at the raw touch
            // coordinates.
            override fun onHit(item: Hit?, event: MotionEvent, point: RectF?) {
                when (item) {
                    Hit.Annotation -> {
                        analyticsManager.trackEvent("AnnotateScr_AntText_Clicked")
                        showPopupMenu(event.x, event.y)
                    }

                    else -> {}
                }
            }
        })

        // An empty click listener makes the loading overlay consume taps, so the screen beneath
        // can't be used during the save.
        binding.loadingView.setOnClickListener { }

        binding.imgBack.setOnClickListener {
            analyticsManager.trackEvent("AnnotateScr_Back_Clicked")
            handleBackPress()
        }

        binding.tvSave.setOnClickListener {
            analyticsManager.trackEvent("AnnotateScr_Save_Clicked")
            // With no pending changes nothing is renamed, and only a toast is shown.
            if (core?.hasChanges() == true) {
                // Changes are written to url first. The file at rootPath is then moved aside so url
                // can be renamed into its place.
                core?.save()
                binding.loadingView.visible()
                if (rootPath == null || url == null) return@setOnClickListener
                val backupFile = File("$rootPath.tmp")
                // The rename result is not checked. If it fails, the next rename may still move
                // url onto rootPath.
                File(rootPath!!).renameTo(backupFile)
                // On success, the backup is deleted and RESULT_OK is set after delay(1000). On
                // failure, the backup is renamed back to rootPath, and the screen finishes with
                // result code 125.
                if (File(url!!).renameTo(File(rootPath!!))) {
                    deleteFileNotSave(backupFile.path)
                    delay(1000) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                } else {
                    backupFile.renameTo(File(rootPath!!))
                    setResult(125)
                    finish()
                }
            } else {
                Util.showToast(this, getString(R.string.nothing_to_save))
            }
        }

        // Copies the mode chosen by initData into the binding once more, after the listeners are
        // attached.
        binding.currentPos = currentPos

        // The three markup buttons act as toggles. Tapping the active tool returns to Viewing (0);
        // tapping another tool switches to Selecting with that tool's number. On a page without
        // text lines, the mode is left unchanged and a toast is shown.
        binding.imgHighLight.setOnClickListener {
            analyticsManager.trackEvent("AnnotateScr_HighlightBtn_Clicked")
            if (checkPageHaveText()) {
                if (currentPos == 1) {
                    currentPos = 0
                    muPDFReaderView.setMode(Mode.Viewing)
                } else {
                    currentPos = 1
                    muPDFReaderView.setMode(Mode.Selecting)
                }
                binding.currentPos = currentPos
            } else {
                Util.showToast(this, getString(R.string.dont_have_text))
            }
        }

        binding.imgStrikeThrough.setOnClickListener {
            analyticsManager.trackEvent("AnnotateScr_StrikeBtn_Clicked")
            if (checkPageHaveText()) {
                if (currentPos == 2) {
                    currentPos = 0
                    muPDFReaderView.setMode(Mode.Viewing)
                } else {
                    currentPos = 2
                    muPDFReaderView.setMode(Mode.Selecting)
                }
                binding.currentPos = currentPos
            } else {
                Util.showToast(this, getString(R.string.dont_have_text))
            }
        }

        binding.imgUnderLine.setOnClickListener {
            analyticsManager.trackEvent("AnnotateScr_UnderlineBtn_Clicked")
            if (checkPageHaveText()) {
                if (currentPos == 3) {
                    currentPos = 0
                    muPDFReaderView.setMode(Mode.Viewing)
                } else {
                    currentPos = 3
                    muPDFReaderView.setMode(Mode.Selecting)
                }
                binding.currentPos = currentPos
            } else {
                Util.showToast(this, getString(R.string.dont_have_text))
            }
        }

        // Drawing needs no text, so unlike the markup buttons this toggle has no text check. It
        // switches between 4 and 0.
        binding.imgDraw.setOnClickListener {
            analyticsManager.trackEvent("AnnotateScr_DrawBtn_Clicked")
            if (currentPos == 4) {
                currentPos = 0
                muPDFReaderView.setMode(Mode.Viewing)
            } else {
                currentPos = 4
                muPDFReaderView.setMode(Mode.Drawing)
            }
            binding.currentPos = currentPos
        }

        binding.imgRedo.setOnClickListener {
            analyticsManager.trackEvent("AnnotateScr_Redo_Clicked")
            // The type of the latest undone annotation decides how it is restored. INK is replayed
            // as a stroke, and any other type as a text markup. A null type means there is nothing
            // to redo.
            val type = (muPDFReaderView.displayedView as MuPDFView).lastRedoType
            if (type == null) {
                Util.showToast(this, getString(R.string.error))
                return@setOnClickListener
            }
            if (type == Annotation.Type.INK) {
                if (!(muPDFReaderView.displayedView as MuPDFView).saveDrawRedo()) {
                    Util.showToast(this, getString(R.string.error))
                } else {
                    checkListAnnot()
                }
            } else {
                if (!(muPDFReaderView.displayedView as MuPDFView).markupSelectionRedo()) {
                    Util.showToast(this, getString(R.string.error))
                } else {
                    checkListAnnot()
                }
            }
            // Redo is hidden once the view's redo list is empty, whether the restore succeeded or
            // not.
            if ((muPDFReaderView.displayedView as MuPDFView).sizeListRedo == 0) {
                binding.imgRedo.invisible()
            }
        }

        binding.imgUndo.setOnClickListener {
            analyticsManager.trackEvent("AnnotateScr_Undo_Clicked")
            // Undo always removes the page's last annotation in the core's list. For example, with
            // 3 annotations, index 2 is deleted.
            val arrAnnoations = core?.getAnnoations(muPDFReaderView.displayedViewIndex)
            if (arrAnnoations != null) {
                val size = arrAnnoations.size
                // Redo becomes available as soon as an annotation is about to be undone.
                if (arrAnnoations.lastOrNull() != null) {
                    binding.imgRedo.visible()
                }
                (muPDFReaderView.displayedView as MuPDFView).deleteSelectedAnnotation(size - 1)
                // A size of 1 means the page's last annotation was just removed. Undo is hidden,
                // and after delay(200) the Save tint reflects whether the core still reports
                // changes.
                if (size == 1) {
                    binding.imgUndo.invisible()
                    delay(200) {
                        if (core?.hasChanges() == true) {
                            binding.tvSave.backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        this,
                                        com.obrinex.pdfreader.R.color.color_1867F3
                                    )
                                )
                        } else {
                            binding.tvSave.backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        this,
                                        com.obrinex.pdfreader.R.color.color_8D99B7
                                    )
                                )
                        }
                    }
                }
            } else {
                Util.showToast(this, getString(R.string.error))
            }
        }

        binding.backgroundToolTip.setOnClickListener {
            binding.groupToolTips.gone()
        }

    }

    /**
     * The system Back routes through the same tooltip and quit-dialog logic as the toolbar back
     * arrow.
     */
    override fun onBackPressed() {
        handleBackPress()
    }

    override fun observable() {
    }

    /**
     * Counts the text lines MuPDF finds on the current page. A null core or null result counts as
     * 0, which gives false.
     */
    private fun checkPageHaveText(): Boolean {
        val nTextLine = core?.textLines(muPDFReaderView.displayedViewIndex)?.size ?: 0
        return nTextLine > 0
    }

    /**
     * Failures are sent to Crashlytics and never thrown, so callers in Quit and onDestroy carry
     * on.
     */
    private fun deleteFileNotSave(pathFile: String) {
        try {
            File(pathFile).apply {
                if (exists()) {
                    delete()
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun handleBackPress() {
        // While the tooltip is showing, Back only closes it; a second press opens the quit dialog.
        if (binding.groupToolTips.visibility == View.VISIBLE) {
            binding.groupToolTips.gone()
        } else {
            analyticsManager.trackEvent("AnnotateScr_QuitDlg_Show")
            val dialogQuitEdit = DialogQuitEdit(this, R.style.dialog)
            dialogQuitEdit.listenerDismiss = {
                analyticsManager.trackEvent("AnnotateScr_QuitDlg_Close_Clicked")
            }
            dialogQuitEdit.listenerNo = {
                analyticsManager.trackEvent("AnnotateScr_QuitDlg_Cancel_Clicked")
            }
            // Calls super.onBackPressed directly, because the overridden onBackPressed would open
            // this dialog again.
            dialogQuitEdit.listenerYes = {
                analyticsManager.trackEvent("AnnotateScr_QuitDlg_Quit_Clicked")
                // Quitting discards edits by deleting the working file; onDestroy then saves none.
                url?.let { it1 -> deleteFileNotSave(it1) }
                url = null
                super.onBackPressed()
            }
            dialogQuitEdit.show()
        }
    }

    /**
     * Teardown order matters: save, release the page bitmaps, then destroy the core and null it,
     * and last free the magnifier bitmap and view.
     */
    override fun onDestroy() {
        // Pending changes are saved before core is destroyed below, unless Quit discarded them.
        if (url != null && core != null && core!!.hasChanges()) {
            core?.save()
        }
        if (this::muPDFReaderView.isInitialized) {
            muPDFReaderView.applyToChildren(object : ViewMapper() {
                override fun applyToView(view: View) {
                    (view as MuPDFView).releaseBitmaps()
                }
            })
        } else {
            // This branch runs only when the view was never set up, for example when MuPDFCore
            // failed to open, so the working file is removed.
            url?.let { deleteFileNotSave(it) }
        }
        core?.onDestroy()
        core = null
        bitmapPage?.recycle()
        bitmapPage = null
        binding.magnifierView.release()
        super.onDestroy()
    }


    /**
     * Shows a one-item delete popup for the annotation that was just hit, near the touch point,
     * kept within the screen bounds.
     */
    private fun showPopupMenu(x: Float, y: Float) {
        val view = LayoutInflater.from(this).inflate(R.layout.popup_delete_annotation, null)
        val deleteItem = view.findViewById<View>(R.id.popup_item_delete)!!
        var isDelete = false

        val popupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Closing the popup in any way other than Delete clears the annotation selection, so it
        // doesn't stay highlighted.
        popupWindow.setOnDismissListener {
            if (isDelete.not()) {
                (muPDFReaderView.displayedView as MuPDFView).deselectAnnotation()
            }
        }

        deleteItem.setOnClickListener {
            analyticsManager.trackEvent("AnnotateScr_ClearAnt_Clicked")
            (muPDFReaderView.displayedView as MuPDFView).deleteSelectedAnnotation()
            // isDelete must be set before dismiss(), because dismiss runs the listener above at
            // once, and it would otherwise deselect.
            isDelete = true
            popupWindow.dismiss()
            delay(200){
                if (core?.hasChanges() == true) {
                    binding.tvSave.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(this, com.obrinex.pdfreader.R.color.color_1867F3)
                        )
                } else {
                    binding.tvSave.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(this, com.obrinex.pdfreader.R.color.color_8D99B7)
                        )
                }
            }
        }

        val displayMetrics = resources.displayMetrics
        val maxWidth = displayMetrics.widthPixels
        val maxHeight = displayMetrics.heightPixels

        // The content is measured unconstrained, so its natural size is known before the popup is
        // shown.
        popupWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The popup is shifted so it ends at the screen edge. For example, with x = 1000, a 200 px
        // wide popup and a 1080 px wide screen, 1200 > 1080, so x becomes 1080 - 200 = 880. y is
        // clamped the same way against the height.
        val adjustedX = if (x + popupWindow.contentView.measuredWidth > maxWidth) {
            maxWidth - popupWindow.contentView.measuredWidth
        } else {
            x
        }

        val adjustedY = if (y + popupWindow.contentView.measuredHeight > maxHeight) {
            maxHeight - popupWindow.contentView.measuredHeight
        } else {
            y
        }

        // The clamped values are passed as offsets from binding.containerPopup, not as absolute
        // screen coordinates.
        popupWindow.showAsDropDown(binding.containerPopup, adjustedX.toInt(), adjustedY.toInt())
    }

    /**
     * Refreshes the toolbar after an edit, deferred by delay(200). When the core reports changes,
     * Undo is shown and Save takes the color_1867F3 tint; otherwise Save takes color_8D99B7. Undo
     * is never hidden here.
     */
    private fun checkListAnnot() {
        delay(200) {
            if (core?.hasChanges() == true) {
                binding.imgUndo.visible()
                binding.tvSave.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(this, com.obrinex.pdfreader.R.color.color_1867F3)
                    )
            } else {
                binding.tvSave.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(this, com.obrinex.pdfreader.R.color.color_8D99B7)
                    )
            }
        }
    }

}
