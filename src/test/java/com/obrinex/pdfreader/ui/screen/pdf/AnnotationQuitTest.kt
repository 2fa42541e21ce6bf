/*
 * Opens the annotation editor from the reader's comment menu item and draws a highlight with a
 * down, move and up touch across text on the page. It then presses Back and picks Quit in the
 * dialog. The test asserts that the folder holds only doc.pdf and that the file on disk has no
 * annotations on page 0. runClock between steps lets the editor's delayed and background work
 * proceed.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.endAppProcess
import org.apache.pdfbox.Loader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Annotate, Back, Quit: the working copy is gone and the original stays as it was. */
@RunWith(RobolectricTestRunner::class)
class AnnotationQuitTest {

    @After
    fun tearDown() {
        endAppProcess()
    }

    @Test
    fun quitLeavesOnlyTheOriginal() {
        val (intent, pdf) = openEditorFromReader(AnnotationActivity::class.java) { it.binding.layoutMenu.layoutComment }

        val editor = Robolectric.buildActivity(AnnotationActivity::class.java, intent).setup()
        val activity = editor.get()
        runClock(500)
        activity.binding.backgroundToolTip.performClick() // the first-run tooltip
        // Highlight "Page 1" (at 110..150 x 41..50 pt from the top of the 200 x 100 pt page)
        val view = activity.binding.readerView
        // The page is fitted and centred in the view. Scale is the smaller axis ratio, and x0 and
        // y0 are the side margins. For a 1000 x 1000 view, scale is 5, x0 is 0 and y0 is 250, so
        // 105 pt across maps to 525 px.
        val scale = minOf(view.width / 200f, view.height / 100f)
        val x0 = (view.width - 200 * scale) / 2
        val y0 = (view.height - 100 * scale) / 2
        touch(view, MotionEvent.ACTION_DOWN, x0 + 105 * scale, y0 + 42 * scale)
        touch(view, MotionEvent.ACTION_MOVE, x0 + 160 * scale, y0 + 48 * scale)
        touch(view, MotionEvent.ACTION_UP, x0 + 160 * scale, y0 + 48 * scale)
        runClock(500)
        // Confirms that the highlight registered, so the later empty-annotation check shows that
        // Quit discarded it.
        assertTrue(activity.core!!.hasChanges())

        activity.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvQuit).performClick()
        assertTrue(activity.isFinishing)
        // Drives the lifecycle through destroy so that teardown work runs before the folder is
        // listed.
        editor.pause().stop().destroy()

        assertEquals(listOf("doc.pdf"), pdf.parentFile!!.list()!!.toList())
        assertEquals(0, Loader.loadPDF(pdf).use { it.getPage(0).annotations.size })
    }

    /**
     * Sends one event whose down time and event time are both now, then recycles it after
     * dispatch.
     */
    private fun touch(v: View, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        MotionEvent.obtain(t, t, action, x, y, 0).apply { v.dispatchTouchEvent(this); recycle() }
    }
}
