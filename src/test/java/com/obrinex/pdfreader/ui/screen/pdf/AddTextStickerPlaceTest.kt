package com.obrinex.pdfreader.ui.screen.pdf

import android.view.View
import android.widget.EditText
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.endAppProcess
import com.obrinex.pdfreader.ui.screen.pdf.addtext.AddTextActivity
import com.obrinex.pdfreader.utils.PreferencesUtils
import com.obrinex.pdfreader.utils.TestPdfs
import org.apache.pdfbox.Loader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Add text, Done: the text is written into the page where its sticker shows over the page. */
@RunWith(RobolectricTestRunner::class)
class AddTextStickerPlaceTest {

    @After
    fun tearDown() {
        endAppProcess()
    }

    @Test
    fun doneWritesTheTextWhereTheStickerShows() {
        PreferencesUtils.putBoolean("IS_PURCHASED", true) // Done saves for premium users
        val (intent, pdf) = openEditorFromReader(AddTextActivity::class.java) { it.binding.layoutMenu.layoutAddText }

        val activity = Robolectric.buildActivity(AddTextActivity::class.java, intent).setup().get()
        runClock(500)
        // The editor opens with its text dialog
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edt_input).setText("Hello")
        dialog.findViewById<View>(R.id.tv_done).performClick()
        runClock(1000)
        // Where the sticker shows on the 200 x 100 pt page, fitted and centred in the page view
        val sticker = activity.textStickers.single().mappedBound
        val onScreen = IntArray(2).also { activity.binding.stickerView.getLocationOnScreen(it) }
        val page = activity.binding.readerView
        val pageOnScreen = IntArray(2).also { page.getLocationOnScreen(it) }
        val scale = minOf(page.width / 200f, page.height / 100f)
        val x = (onScreen[0] - pageOnScreen[0] + sticker.centerX() - (page.width - 200 * scale) / 2) / scale
        val y = (onScreen[1] - pageOnScreen[1] + sticker.centerY() - (page.height - 100 * scale) / 2) / scale

        activity.binding.tvDone.performClick()
        TestPdfs.await { activity.isFinishing }

        val annotation = Loader.loadPDF(pdf).use { it.getPage(0).annotations.single() }
        assertEquals("Hello", annotation.contents)
        val rect = annotation.rectangle // PDF points, y up from the page's bottom
        assertEquals(x, (rect.lowerLeftX + rect.upperRightX) / 2, 1f)
        assertEquals(100 - y, (rect.lowerLeftY + rect.upperRightY) / 2, 1f)
    }
}
