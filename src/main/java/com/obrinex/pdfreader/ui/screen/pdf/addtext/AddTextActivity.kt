/*
 * Places text stickers over one page of a PDF shown through MuPDF, lets the user edit their text,
 * color and size, and writes them back into the file as free-text annotations. initView opens the
 * file through MuPDFCore, shows the requested page read-only and opens the add-text dialog at
 * once. Each confirmed dialog becomes a TextSticker in the sticker overlay, recorded in
 * textStickers, and selectedTextSticker decides which sticker the palette, slider and dialog edit.
 * Tapping an existing free-text annotation turns it into an editable sticker and deletes it from
 * the page view. Saving is gated by purchase; the save reopens the file, adds every sticker to
 * currentPage, writes a new file and swaps it in for the original.
 */
package com.obrinex.pdfreader.ui.screen.pdf.addtext

import android.app.Activity
import android.content.Intent
import android.graphics.RectF
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.artifex.mupdf.fitz.Document
import com.artifex.mupdf.fitz.PDFDocument
import com.artifex.mupdf.fitz.PDFPage
import com.artifex.mupdfdemo.Annotation
import com.artifex.mupdfdemo.Hit
import com.artifex.mupdfdemo.MuPDFCore
import com.artifex.mupdfdemo.MuPDFPageAdapter
import com.artifex.mupdfdemo.MuPDFReaderView
import com.artifex.mupdfdemo.MuPDFReaderView2Listener
import com.artifex.mupdfdemo.MuPDFReaderViewListener
import com.artifex.mupdfdemo.MuPDFView
import com.artifex.mupdfdemo.ReaderView
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseActivity
import com.obrinex.pdfreader.databinding.ActivityAddTextBinding
import com.obrinex.pdfreader.extension.singleClick
import com.obrinex.pdfreader.ui.screen.iap.paywall4.Paywall4Activity
import com.obrinex.pdfreader.ui.screen.iap.paywall6.Paywall6Activity
import com.obrinex.pdfreader.ui.screen.iap.paywall7.Paywall7Activity
import com.obrinex.pdfreader.ui.screen.pdf.adapter.ColorAdapter
import com.obrinex.pdfreader.ui.screen.pdf.dialog.DialogAddText
import com.obrinex.pdfreader.ui.screen.pdf.dialog.DialogQuitEdit
import com.obrinex.pdfreader.ui.screen.pdf.model.Color
import com.obrinex.pdfreader.ui.view.sticker.BitmapStickerIcon
import com.obrinex.pdfreader.ui.view.sticker.DeleteIconEvent
import com.obrinex.pdfreader.ui.view.sticker.Sticker
import com.obrinex.pdfreader.ui.view.sticker.StickerView
import com.obrinex.pdfreader.ui.view.sticker.TextSticker
import com.obrinex.pdfreader.ui.view.sticker.ZoomIconEvent
import com.obrinex.pdfreader.utils.FileUtils
import com.obrinex.pdfreader.utils.PreferencesUtils
import com.obrinex.pdfreader.utils.Util
import com.obrinex.pdfreader.utils.addFreeTextAnnotation
import com.obrinex.pdfreader.utils.getXYWidthHeightFromRect
import com.zendaria.tracker.analystic.AnalyticsManager
import com.google.android.material.slider.Slider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.orhanobut.hawk.Hawk
import java.io.File
import java.io.IOException
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class AddTextActivity : BaseActivity<ActivityAddTextBinding>() {
    /**
     * Zero-based page index taken from the intent. It is the page shown in initView and the page
     * that receives every annotation on save, and nothing in this class changes it afterwards.
     */
    var currentPage = 0
    /**
     * Path of the PDF being edited. The save handler reassigns it to the path of the timestamped
     * output file before that file is renamed over the original.
     */
    var rootPath: String? = null
    /**
     * Optional password, applied to the core and to every fitz Document this class opens, because
     * each opens the file separately.
     */
    var password: String? = null
    /**
     * Stays null when the MuPDFCore constructor throws in initView, and is set back to null in
     * onDestroy.
     */
    var core: MuPDFCore? = null
    var isDark = false
    var isDarkModeOutside = false
    /**
     * Seven palette entries, assigned in initView; selectedColorPosition and the ColorAdapter
     * positions index into this list.
     */
    private lateinit var colors: List<Color>
    private var colorAdapter: ColorAdapter? = null
    /**
     * Index into colors. Lookups that find no match fall back to 0, the first entry.
     */
    var selectedColorPosition: Int = 0

    private lateinit var muPDFReaderView: MuPDFReaderView
    /**
     * A single dialog instance shared by every add and edit path. Each caller assigns listenerDone
     * just before showing it, so the most recent assignment decides what Done does.
     */
    val dialogAddText by lazy {
        DialogAddText(this, R.style.dialog)
    }

    /**
     * Removes the file if it exists. The boolean result of delete is not checked, and any
     * exception is sent to Crashlytics instead of being thrown, so callers continue either way.
     */
    fun deleteFileNotSave(path: String) {
        try {
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Default sticker size, also used when a tapped annotation's default appearance reports no
     * size.
     */
    val textSizeDefault = 24f
    /**
     * Stickers in the order showTextSticker added them. The save loop writes exactly these, and
     * onStickerDeleted removes them.
     */
    val textStickers = mutableListOf<TextSticker>()

    val analyticsManager: AnalyticsManager by inject()

    override fun viewBinding(): ActivityAddTextBinding {
        return ActivityAddTextBinding.inflate(LayoutInflater.from(this))
    }

    override fun beforeOnCreate() {

    }


    /**
     * Back never closes the screen directly; it only opens the quit dialog.
     */
    override fun onBackPressed() {
        handleBackPress()
    }

    private fun handleBackPress() {
        val dialog = DialogQuitEdit(this, R.style.dialog).apply {
            listenerDismiss = {
                analyticsManager.trackEvent("AddTextScr_QuitDlg_Close_Clicked")
            }
            listenerNo = {
                analyticsManager.trackEvent("AddTextScr_QuitDlg_Cancel_Clicked")
            }
            // Inside this apply lambda, super still refers to the activity's superclass, so only
            // Yes performs the default back handling that onBackPressed skipped.
            listenerYes = {
                analyticsManager.trackEvent("AddTextScr_QuitDlg_Quit_Clicked")
                super.onBackPressed()
            }
        }
        analyticsManager.trackEvent("AddTextScr_QuitDlg_Show")
        dialog.show()
    }

    override fun initView() {
        analyticsManager.trackEvent("AddTextScr_Show")
        // Intent extras select the page, the file and an optional password; a missing page extra
        // means page 0.
        currentPage = intent.getIntExtra("INTENT_CURRENT_PAGE", 0)
        rootPath = intent.getStringExtra("INTENT_FILE_PATH_ROOT")
        password = intent.getStringExtra("PASSWORD")
        Log.d("AddTextLog", "initView:rootPath $rootPath")

        try {
            // When opening or authenticating throws, the screen shows a toast and finishes, and
            // the return skips all view setup, so muPDFReaderView stays uninitialized.
            core = MuPDFCore(this, rootPath)
            password?.let {
                Log.d("AddTextLog", "initView:core:password")
                core?.authenticatePassword(it)
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Util.showToast(this, getString(R.string.device_not_supported))
            finish()
            return
        }

        isDark = PreferencesUtils.getBoolean("NIGHT_MODE", false)
        isDarkModeOutside = PreferencesUtils.getBoolean("DARK_MODE", false)

        // Initialize MuPDFReaderView
        muPDFReaderView = binding.readerView
        // Shows only currentPage in viewing mode, with interaction locked and selection disabled,
        // so the page stays still under the sticker overlay.
        muPDFReaderView.apply {
            val adapter = MuPDFPageAdapter(
                this@AddTextActivity,
                core,
            )
            setAdapter(adapter)
            setDisplayedViewIndex(currentPage)
            setMode(MuPDFReaderView.Mode.Viewing)
            lockInteraction()
            setDisableSelect(true)
        }

        colors = listOf(
            Color(resources.getColor(R.color.black)),
            Color(resources.getColor(R.color.color_9D9D9D)),
            Color(resources.getColor(R.color.color_1867F3)),
            Color(resources.getColor(R.color.color_3E8911)),
            Color(resources.getColor(R.color.color_FFCD01)),
            Color(resources.getColor(R.color.color_F13F23)),
            Color(resources.getColor(R.color.white)),
        )
        // This makes the edit panel visible so it can be laid out and measured. It also shows the
        // add button, which the next line hides again.
        showMenuSizeColor()
        binding.fabAddText.isVisible = false
        // Runs after layout, when the panel has a real height. Reading the height earlier would
        // give 0 and remove the shift applied to annotations converted in onHit.
        binding.layoutEditTextAdd.layoutEditTextAdd.post {
            measureAndHideEditPanel()
        }
        // The add-text dialog opens as soon as the screen is set up.
        initDialogAddText()
    }
    /**
     * Measured height of the edit panel, and 0 until measureAndHideEditPanel runs.
     */
    private var heightAddTextView = 0f

    // Shows the add-text hints again unless some sticker already holds text
    private fun showAddTextHints() {
        // Hints come back only when no sticker holds text. An empty list also gives false here,
        // because any on an empty list is false.
        val hasText = textStickers.isNotEmpty() && textStickers.any { it.text.isNotEmpty() }
        if (hasText) return

        binding.tvTapToAddText.isVisible = true
        binding.icTriangle.isVisible = true
        binding.fabAddText.isVisible = true
    }


    private fun onBackClicked(view: View?) {
        analyticsManager.trackEvent("AddTextScr_Back_Clicked")
        handleBackPress()
    }

    private fun measureAndHideEditPanel() {
        heightAddTextView =
            binding.layoutEditTextAdd.layoutEditTextAdd.height.toFloat()

        binding.layoutEditTextAdd.layoutEditTextAdd.isVisible = false
    }

    /**
     * Set when a sticker is touched down and cleared on the first size change after it, so the
     * scale event is tracked once per touch.
     */
    private var isTouchDown = false

    override fun initData() {

    }

    /**
     * Target of palette taps, slider changes and dialog edits; null means those controls change
     * nothing.
     */
    private var selectedTextSticker: TextSticker? = null
    /**
     * Filled only when a tapped annotation becomes a sticker, and cleared when that sticker is
     * deleted.
     */
    private val annotationMap: MutableMap<TextSticker, Int> = mutableMapOf() // Map sticker to annotation index


    override fun initListener() {
        // Guards against initView having finished early after the core failed to open.
        if (!::muPDFReaderView.isInitialized) return
        muPDFReaderView.run {
            setListener(object : MuPDFReaderView2Listener {
                override fun onDocMotion() {

                }

                override fun onHit(hit: Hit?, event: MotionEvent, hitRect: RectF?) {
                    when (hit) {
                        Hit.Nothing -> {

                        }

                        Hit.Annotation -> {
                            // selectedIndex is the annotation the view reports as tapped, and a
                            // negative value means none, so nothing is converted.
                            val muPDFView = this@run.displayedView as MuPDFView
                            val annotationIndex = muPDFView.selectedIndex
                            if (annotationIndex < 0)
                                return
                            // A separate fitz Document is opened on the file to read the tapped
                            // annotation's contents, appearance and rect.
                            val document =
                                Document.openDocument(rootPath!!) as PDFDocument // Open the PDF document
                            password?.let {
                                Log.d("AddTextLog", "onTextAnnotationSelected:password")
                                document.authenticatePassword(it)
                            }
                            // This loads currentPage, while the core annotations below use
                            // displayedViewIndex, so both refer to the same page while the view
                            // still shows the page set in initView.
                            val pdfPage = document.loadPage(this@AddTextActivity.currentPage) as PDFPage
                            val annotations =
                                pdfPage.annotations // Get the annotations from the PDF page
                            val selectedAnnotationRect =
                                (core?.getAnnoations(this@run.displayedViewIndex)
                                    ?: emptyArray<Annotation>())[annotationIndex]
                            // Each edge of the core rect is halved before the comparison. For
                            // example, (200, 100, 400, 160) becomes (100, 50, 200, 80).
                            val adjustedRect = RectF(
                                selectedAnnotationRect.left / 2,
                                selectedAnnotationRect.top / 2,
                                selectedAnnotationRect.right /2,
                                selectedAnnotationRect.bottom / 2
                            )
                            // Match rect and find closet annotation
                            var closestIndex = -1
                            // Only annotations of type 2 are scored, by the sum of the four edge
                            // distances. A fitz rect (101, 50, 199, 82) against (100, 50, 200, 80)
                            // scores 1+0+1+2 = 4. The strict comparison keeps the first index when
                            // scores tie.
                            var smallestDifference = Float.MAX_VALUE
                            for (i in annotations.indices) {
                                // Type 2 is a free-text annotation
                                if (annotations[i].type == 2) {
                                    val pdfRect =
                                        annotations[i].rect // Get the rectangle of the current annotation

                                    // Compute the difference between pdfRect and tapped rectangle (smallest difference)
                                    val difference =
                                        abs(pdfRect.x0 - adjustedRect.left) +
                                                abs(pdfRect.y0 - adjustedRect.top) +
                                                abs(pdfRect.x1 - adjustedRect.right) +
                                                abs(pdfRect.y1 - adjustedRect.bottom)

                                    // Track the closest match
                                    if (difference < smallestDifference) {
                                        smallestDifference = difference
                                        closestIndex = i
                                    }
                                }
                            }
                            Log.d("AnnotLog", "onHit: closet index = " + closestIndex)
                            // When the page has no type-2 annotation, nothing is converted and the
                            // annotation stays in the view.
                            if (closestIndex < 0)
                                return

                            // Get the text annotation from the document
                            val annotationText = annotations[closestIndex]
                            // A null contents value becomes an empty string, and showTextSticker
                            // adds no sticker for empty text.
                            val contents =
                                annotationText.contents ?: ""

                            // Get the color and size of the annotation text
                            val rgb =
                                annotationText.defaultAppearance.color ?: floatArrayOf(0f, 0f, 0f)
                            // Packs the 0..1 RGB floats into an opaque ARGB int. For example, (1,
                            // 0.5, 0) gives 0xFF shl 24, 255 shl 16 and 127 shl 8, which is
                            // 0xFFFF7F00, because 127.5 is truncated to 127.
                            val color = if (rgb.size >= 3) {
                                (255 shl 24) or
                                        ((rgb[0] * 255).toInt() shl 16) or
                                        ((rgb[1] * 255).toInt() shl 8) or
                                        (rgb[2] * 255).toInt()
                            } else {
                                0xFF000000.toInt() // opaque black
                            }
                            val size = annotationText.defaultAppearance?.size ?: textSizeDefault //size in Float
                            val displayMetrics = this@AddTextActivity.resources.displayMetrics
                            // Worked example: size 14 with densityDpi 420 and scaledDensity 2.625
                            // gives 14/3.5 = 4, then 4*420/72 ≈ 23.33, then 23.33/2.625 ≈ 8.89 sp.
                            val textSizePt = (size / 3.5f) * displayMetrics.densityDpi / 72f
                            val textSizeSP = textSizePt / displayMetrics.scaledDensity

                            // Get the position (x, y) and size (width, height) of the annotation
                            val rect = annotationText.rect!!
                            // Converts the fitz rect on this page into position and size in the
                            // reader view's coordinates, which the sticker view then uses.
                            val (pdfX, pdfY, pdfWidth, pdfHeight) = getXYWidthHeightFromRect(
                                rect, pdfPage,
                                binding.readerView
                            )
                            // Adjust y to avoid covering height
                            val adjustedY = if (!binding.layoutEditTextAdd.layoutEditTextAdd.isVisible) {
                                // With a measured panel height of 300, a panel that is hidden now
                                // moves the sticker up by 150; showTextSticker shows the panel
                                // afterwards.
                                pdfY - heightAddTextView/2
                            } else {
                                pdfY
                            }
                            val adjustedRectF = RectF(
                                pdfX,
                                adjustedY,
                                pdfX + pdfWidth,
                                adjustedY + pdfHeight
                            )
                            // Create a TextSticker based on the extracted data
                            binding.stickerView.isVisible = true
                            // Compares colors as hex strings, which ignores alpha. A color outside
                            // the palette selects the first one.
                            selectedColorPosition = colors.indexOfFirst {
                                // Both colors go through getHexColor, which masks off the top
                                // byte. 0xFFFF7F00 and 0x80FF7F00 therefore match the same palette
                                // entry.
                                it.color.getHexColor() == color.getHexColor()
                            }.coerceAtLeast(0)

                            // With non-empty contents, this adds the sticker at adjustedRectF and
                            // makes it selectedTextSticker, which the next step records.
                            // Afterwards the annotation is deleted from the page view, so only the
                            // sticker shows.
                            showTextSticker(contents, color, textSizeSP, adjustedRectF)
                            // Map the TextSticker to the annotation index for later updates
                            selectedTextSticker?.let {
                                // Records the view's selectedIndex for this sticker. The following
                                // deleteSelectedAnnotation removes the original from the page
                                // view, and the save writes the sticker back as a new annotation.
                                annotationMap[it] = annotationIndex
                            }
                            // Delete the selected annotation from the PDF
                            muPDFView.deleteSelectedAnnotation()
                        }

                        else -> {

                        }
                    }
                }

                override fun onMoveToChild(i: Int) {

                }

                override fun onTapMainDocArea() {
                }
            })


            setListenerMotion(object: MuPDFReaderViewListener {
                override fun onUpAction() {

                }

                override fun onTextAnnotationSelected(position: Int) {
                    Log.d("AnnotLog", "onTextAnnotationSelected: ")
                }

                override fun onMoveAction(e: MotionEvent?) {

                }

            })
        }
        binding.stickerView.setOnStickerOperationListener(object : StickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) {
            }

            // The first click on a different sticker only selects it and syncs the palette and
            // slider to it. A click on the sticker that is already selected opens the edit dialog.
            override fun onStickerClicked(sticker: Sticker) {
                Log.d("AddTextLog", "onStickerClicked: ")
                if (sticker is TextSticker) {
                    if (sticker != selectedTextSticker) {
                        this@AddTextActivity.selectedTextSticker = sticker
                        val color = sticker.textColor
                        // Unlike the hex comparison in onHit, this matches the exact int including
                        // alpha, and no match falls back to entry 0.
                        selectedColorPosition = colors.indexOfFirst { it.color == color }
                        if (selectedColorPosition == -1) {
                            selectedColorPosition = 0
                        }
                        showMenuSizeColor()
                        return
                    }
                    dialogAddText.setContent(sticker.text, selectedColorPosition)
                    dialogAddText.show()
                    // On Done, the sticker takes the new text and color, the palette remembers the
                    // chosen position, and the panel is refreshed, which also resets the slider to
                    // the sticker's size.
                    dialogAddText.listenerDone = { position, content, color ->
                        sticker.setText(content)
                        sticker.setTextColor(color.color)
                        selectedColorPosition = position
                        selectedTextSticker = sticker
                        showMenuSizeColor()
                        binding.stickerView.invalidate()
                    }
                }
            }

            // Only TextStickers are handled here. Removing a sticker from textStickers keeps it
            // out of the next save.
            override fun onStickerDeleted(sticker: Sticker) {
                if (sticker is TextSticker) {
                    analyticsManager.trackEvent("AddTextScr_Delete_Clicked")
                    textStickers.remove(sticker)
                    annotationMap.remove(sticker)

                    val displayedView = muPDFReaderView.displayedView as MuPDFView

                    // With no stickers left, the edit panel hides and the add hints return.
                    if (textStickers.isEmpty()) {
                        binding.layoutEditTextAdd.layoutEditTextAdd.isVisible = false
                        binding.tvTapToAddText.isVisible = true
                        binding.icTriangle.isVisible = true
                        binding.fabAddText.isVisible = true
                    } else {
                        // Selection first falls back to the last entry in the list, then is
                        // replaced by whatever the sticker view reports as its last sticker, if it
                        // still holds any.
                        selectedTextSticker = textStickers.lastOrNull()
                        if (binding.stickerView.stickerCount > 0) {
                            val lastSticker = binding.stickerView.findLastSticker()
                            selectedTextSticker = lastSticker as TextSticker?
                            binding.stickerView.invalidate()
                        }

                        showMenuSizeColor()

                    }
                }
            }

            override fun onStickerDragFinished(sticker: Sticker) {
                analyticsManager.trackEvent("AddTextScr_Move_Clicked")
            }

            // Arms the one-time scale tracking in onStickerSizeChanged.
            override fun onStickerTouchedDown(sticker: Sticker) {
                isTouchDown = true
                Log.d("AddTextLog", "onStickerTouchedDown: ")
            }

            override fun onStickerZoomFinished(sticker: Sticker) {

            }

            override fun onStickerFlipped(sticker: Sticker) {

            }

            // A double tap opens the editor directly, even for a sticker that is not selected. The
            // dialog starts from the current selectedColorPosition.
            override fun onStickerDoubleTapped(sticker: Sticker) {
                if (sticker is TextSticker) {
                    dialogAddText.setContent(sticker.text, selectedColorPosition)
                    dialogAddText.show()
                    dialogAddText.listenerDone = { position, content, color ->
                        sticker.setText(content)
                        sticker.setTextColor(color.color)
                        selectedColorPosition = position
                        selectedTextSticker = sticker
                        showMenuSizeColor()
                        binding.stickerView.invalidate()
                    }
                }
            }

            // Called while a sticker is zoomed with its handle. It selects that sticker and copies
            // its size to the slider.
            override fun onStickerSizeChanged(sticker: Sticker, sizeTextSp: Float) {
                if (sticker is TextSticker) {
                    if (isTouchDown) {
                        isTouchDown = false
                        analyticsManager.trackEvent("AddTextScr_Scale_Clicked")
                    }
                    Log.d("AddTextLog", "onStickerSizeChanged: $sizeTextSp")
                    selectedTextSticker = sticker
                    // The size is rounded, for example 18.6 to 19. Setting the slider fires its
                    // change listener, which applies 19 back to this sticker.
                    binding.layoutEditTextAdd.slider.value = sizeTextSp.roundToInt().toFloat()
                }
            }

            override fun onStickerLongClicked(sticker: Sticker) {

            }

        })

        binding.imgBack.setOnClickListener { onBackClicked(it) }
        binding.tvDone.singleClick() {
            analyticsManager.trackEvent("AddTextScr_Save_Clicked")
            // Without a purchase, the paywall opens and nothing is saved. A later result code 2000
            // repeats this click.
            if (!isBoughIAP()) {
                openPaywall()
                return@singleClick

            }
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {

                try {
                    // The core is saved before the file is reopened, so the reopened document
                    // reflects the core's edits, such as annotations removed in onHit.
                    core?.save()
                    val document = Document.openDocument(rootPath!!) as PDFDocument // Open the PDF document
                    password?.let { document.authenticatePassword(it) }
                    val pdfPage = document.loadPage(currentPage) as PDFPage

                    // Each sticker, including one converted from an existing annotation, is added
                    // as a new free-text annotation on currentPage.
                    for (sticker in textStickers) {
                        val annotationIndex = annotationMap[sticker] // Nullable, as it might not be mapped
                        val textContent = sticker.text.toString()
                        val fontSize = sticker.textSizeSp
                        val textColor = sticker.textColor

                        // Get sticker's position and size (bounding box)
                        val mappedBound = sticker.mappedBound

                        // mappedBound is the sticker's transformed box in sticker-view
                        // coordinates. Width and height are the differences between its edges.
                        val newX = mappedBound.left
                        val newY = mappedBound.top
                        val newWidth = mappedBound.right - mappedBound.left
                        val newHeight = mappedBound.bottom - mappedBound.top

                        // Screen positions of both views give the vertical offset between them.
                        // For example, a reader top at 300 and a sticker-view top at 200 give
                        // startY = newY - 100.
                        val readerViewlocation = IntArray(2)
                        binding.readerView.getLocationOnScreen(readerViewlocation)

                        val stickerViewlocation = IntArray(2)
                        binding.stickerView.getLocationOnScreen(stickerViewlocation)

                        // Shift y by the vertical offset between the reader view and the sticker view
                        val startY = newY - (readerViewlocation[1] - stickerViewlocation[1])
                        // Add a free-text annotation for the sticker
                        addFreeTextAnnotation(
                            this@AddTextActivity, pdfPage, newX, startY,
                            newWidth, newHeight, textContent, fontSize,
                            textColor, binding.readerView, sticker
                        )
                    }
                    Log.d("AddTextLog", "initListener:rootPath2 $rootPath")
                    // Keeps the original path for the swap. From here on, rootPath names the new
                    // output file.
                    val oldPath = rootPath
                    // Writes to a timestamped file in the same folder, then moves the original aside
                    // and renames the new file to the original name. If the normal save throws, an
                    // incremental save is tried; if that also throws, the outer catch handles it.
                    rootPath = File(File(rootPath).parent, "test_${System.currentTimeMillis()}.pdf").path
                    try {
                        document.save(rootPath!!, null)
                    } catch (e: Exception) {
                        document.save(rootPath!!, "incremental") // Try incremental save if normal save fails
                        Log.d("AnnotLog", "initListener: er save = $e")
                    }
                    // For /docs/a.pdf, the original becomes /docs/a.pdf.tmp, then
                    // test_<millis>.pdf is renamed to /docs/a.pdf.
                    val backupFile = File("$oldPath.tmp")
                    File(oldPath!!).renameTo(backupFile)
                    // If the new file cannot take the original name, the backup is moved back and
                    // the IOException goes to the outer catch, which shows the failure toast.
                    if (!File(rootPath).renameTo(File(oldPath))) {
                        backupFile.renameTo(File(oldPath))
                        throw IOException("Could not replace $oldPath")
                    }
                    // The backup is deleted only after the new file has taken the original name.
                    deleteFileNotSave(backupFile.path)

                    document.destroy()

                    // The activity finishes with RESULT_OK only from the scan callback. The
                    // callback switches to the main thread before setResult and finish.
                    FileUtils.scanFile(this@AddTextActivity, oldPath) {
                        CoroutineScope(Dispatchers.Main)
                            .launch {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                    }
                } catch (e: Exception) {
                    // Any failure in the save sequence is recorded and shown as a toast on the
                    // main thread. The screen stays open, so the user can try again.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Log.d("AddTextLog", "Error saving annotations: ${e.message}")

                    withContext(Dispatchers.Main) {
                        Util.showToast(
                            this@AddTextActivity,
                            this@AddTextActivity.getString(R.string.failed_to_save_annotations)
                        )
                    }
                }
            }
        }

        // Only the start of a drag is tracked; value changes are handled by the change listener
        // below.
        binding.layoutEditTextAdd.slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                analyticsManager.trackEvent("AddTextScr_Size_Slided")
            }

            override fun onStopTrackingTouch(slider: Slider) {

            }
        })
        // Material's Slider calls this for programmatic changes too, and fromUser is not checked.
        // Setting the value in showMenuSizeColor or onStickerSizeChanged therefore resizes the
        // selected sticker.
        binding.layoutEditTextAdd.slider.addOnChangeListener { slider, value, fromUser ->
            onTextSizeSliderChanged(slider, value, fromUser)
        }

        // Hides the hints, opens an empty dialog in the current color, and installs a Done handler
        // that adds a default-size sticker. A tap on the overlay outside any sticker clears the
        // selection.
        binding.fabAddText.singleClick() {
            analyticsManager.trackEvent("AddTextScr_Add_Clicked")
            binding.tvTapToAddText.isVisible = false
            binding.icTriangle.isVisible = false
            dialogAddText.setContent("", selectedColorPosition)
            dialogAddText.listenerDone = { position, content, color ->
                binding.stickerView.isVisible = true
                binding.stickerView.setOnClickListener {
                    binding.stickerView.clearSelectedSticker()
                    binding.stickerView.invalidate()
                }
                showTextSticker(content, color.color)
            }
            dialogAddText.show()
        }

        // Same flow as the add button, started from the hint text.
        binding.tvTapToAddText.singleClick() {
            binding.tvTapToAddText.isVisible = false
            binding.icTriangle.isVisible = false
            dialogAddText.setContent("", selectedColorPosition)
            dialogAddText.listenerDone = { position, content, color ->
                binding.stickerView.isVisible = true
                binding.stickerView.setOnClickListener {
                    binding.stickerView.clearSelectedSticker()
                    binding.stickerView.invalidate()
                }
                showTextSticker(content, color.color)
            }
            dialogAddText.show()
        }
    }

    /**
     * The slider value is in sp, and applies only when a sticker is selected.
     */
    private fun onTextSizeSliderChanged(slider: Slider, sizeTextSp: Float, fromUser: Boolean) {
        selectedTextSticker?.let {
            it.setTextSize(sizeTextSp)
            binding.stickerView.invalidate()
        }
    }

    /**
     * Hawk key PositionPaywall selects the screen: 4 opens Paywall4, 6 or a missing key opens
     * Paywall6, and any other value opens Paywall7.
     */
    private fun openPaywall() {
        val positionPaywall = Hawk.get<Int>("PositionPaywall", 6)
        val intent = if (positionPaywall==4) {
            Intent(this, Paywall4Activity::class.java)
        } else if (positionPaywall==6) {
            Intent(this, Paywall6Activity::class.java)
        } else {
            Intent(this, Paywall7Activity::class.java)
        }
        intent.putExtra("FROM_SCREEN_TO_PAYWALL", "block_add_text")
        intent.putExtra("IS_FROM_ADD_TEXT_BLOCK", true)
        // Request code 1999 is the one onActivityResult checks.
        startActivityForResult(intent, 1999, null)
    }

    /**
     * Builds the palette once, then on every call marks the selected color, shows the edit panel,
     * syncs the slider to the selected sticker and shows the add button.
     */
    fun showMenuSizeColor() {
        if (colorAdapter == null) {
            colorAdapter = ColorAdapter(this, colors, true).apply {
                listener = { position, color ->
                    analyticsManager.trackEvent("AddTextScr_Color_Clicked")
                    selectedColorPosition = position
                    selectedTextSticker?.let {
                        it.setTextColor(color.color)
                        binding.stickerView.invalidate()
                    }
                }
            }
            binding.layoutEditTextAdd.rcvColor.adapter = colorAdapter
            // One grid column per palette color puts all seven swatches in a single row.
            binding.layoutEditTextAdd.rcvColor.layoutManager =
                GridLayoutManager(this, colors.size)
        }
        colorAdapter!!.setSelectedPosition(selectedColorPosition)

        binding.layoutEditTextAdd.layoutEditTextAdd.isVisible = true

        selectedTextSticker?.let {
            val slider = binding.layoutEditTextAdd.slider
            // Clamps to the slider's range, so a sticker size above valueTo sets the slider to
            // valueTo. The change listener then resizes the sticker to that clamped value.
            when {
                it.textSizeSp > slider.valueTo -> {
                    slider.value = slider.valueTo
                }
                it.textSizeSp < slider.valueFrom -> {
                    slider.value = slider.valueFrom
                }
                else -> {
                    slider.value = it.textSizeSp
                }
            }
        }
        binding.fabAddText.isVisible = true
    }


    /**
     * Called once from initView, to open the dialog with the hints and add button hidden.
     */
    fun initDialogAddText() {
        dialogAddText.listenerDone = { position, content, color ->
            binding.stickerView.isVisible = true
            binding.stickerView.setOnClickListener {
                binding.stickerView.clearSelectedSticker()
                binding.stickerView.invalidate()
            }
            showTextSticker(content, color.color)
        }
        binding.tvTapToAddText.isVisible = false
        binding.icTriangle.isVisible = false
        binding.fabAddText.isVisible = false
        dialogAddText.show()
        // The dismiss listener is set once and stays on the shared dialog, so every later dismiss
        // also re-checks the hints after half a second.
        dialogAddText.setOnDismissListener {
            Handler().postDelayed({
                showAddTextHints()
            }, 500)
        }
    }

    /**
     * size is in sp; bounds, when given, place the sticker in sticker-view coordinates, otherwise
     * the sticker view picks the position.
     */
    fun showTextSticker(content: String, textColor: Int, size: Float = textSizeDefault, bounds: RectF? = null) {
        val sticker = TextSticker(this)
        sticker.setTextSize(size)
        sticker.setText(content)
        Log.d("AddTextLog", "showTextSticker: ")
        // Empty content adds nothing and leaves the selection unchanged.
        if (content.isNotEmpty()) {
            sticker.setTextColor(textColor)
            if (bounds != null) {
                binding.stickerView.addSticker(
                    sticker,
                    RectF(
                        bounds.left,
                        bounds.top,
                        bounds.right,
                        bounds.bottom
                    )
                )
            } else {
                binding.stickerView.addSticker(sticker)
            }
            // Only stickers added here are recorded, and each new one becomes the selection.
            textStickers.add(sticker)
            selectedTextSticker = sticker



            // Icon positions: 0 = top left, 3 = bottom right
            val deleteIcon = BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.icon_delete),
                0
            )
            val zoomIcon = BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.icon_resize),
                3
            )
            deleteIcon.setIconEvent(DeleteIconEvent())
            zoomIcon.setIconEvent(ZoomIconEvent())
            // The icon set is replaced on every add and applies to the whole sticker view.
            binding.stickerView.setIcons(listOf(deleteIcon, zoomIcon))
            binding.stickerView.setShowBorder(true)
            binding.stickerView.invalidate()
            // Refreshes the palette and slider for the new sticker, which also re-applies its
            // clamped size through the slider listener.
            showMenuSizeColor()
        }
    }

    override fun observable() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 2000 from the paywall re-runs the Done handler, which checks isBoughIAP
        // again before saving.
        if (requestCode == 1999 && resultCode == 2000) {
            binding.tvDone.performClick()
        }
    }

    /**
     * Page bitmaps are released only when the reader view was set up, then the core is destroyed
     * and cleared before the base class runs.
     */
    override fun onDestroy() {
        if (::muPDFReaderView.isInitialized) {
            muPDFReaderView.applyToChildren(object : ReaderView.ViewMapper() {
                override fun applyToView(view: View) {
                    Log.d("AddTextLog", "applyToView: ${view.javaClass.simpleName}")
                    (view as MuPDFView).releaseBitmaps()
                }
            })
        }
        if (core != null) core?.onDestroy()
        core = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // After a purchase, every compound drawable is removed from the Done button.
        if (isBoughIAP()) {
            binding.tvDone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    // Function to convert an RGB color (as an Int) to a hex string
    fun Int.getHexColor(): String {
        // The mask drops the alpha byte, so 0xFFFF7F00 gives "#FF7F00". An int that fits in 24
        // bits is still padded to six digits, as in "#0000FF".
        return String.format("#%06X", 0xFFFFFF and this)
    }

}
