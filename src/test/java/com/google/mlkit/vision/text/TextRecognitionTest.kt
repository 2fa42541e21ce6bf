/*
 * Runs ML Kit's Latin text recognizer under Robolectric with native graphics on a bitmap the test
 * draws itself. It checks that both drawn lines come back in the recognized text.
 */
package com.google.mlkit.vision.text

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import org.junit.Assert.assertTrue
import com.obrinex.pdfreader.endAppProcess
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextRecognitionTest {

    @After
    fun tearDown() {
        endAppProcess()
    }


    @Test
    fun processReturnsTheTextOfARenderedPage() {
        // The 900x260 white canvas holds two lines of 48px black text, drawn at baselines 100 and
        // 190.
        val bitmap = Bitmap.createBitmap(900, 260, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply { color = Color.BLACK; textSize = 48f; isAntiAlias = true }
        canvas.drawText("The quick brown fox", 40f, 100f, paint)
        canvas.drawText("jumps over the lazy dog", 40f, 190f, paint)

        val task = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
            .process(InputImage.fromBitmap(bitmap, 0))
        // Polls the task every 50 ms for up to 300000 ms. If the deadline passes first, the task
        // is still incomplete, isSuccessful is false and the next assertion fails.
        val deadline = System.currentTimeMillis() + 300_000
        while (!task.isComplete && System.currentTimeMillis() < deadline) Thread.sleep(50)

        // The failure message is the task's exception text, or null when there is none.
        assertTrue(task.exception?.toString(), task.isSuccessful)
        val text = task.result.text
        // The recognized text is the failure message, so a failed run shows what was read.
        assertTrue(text, text.contains("quick brown fox") && text.contains("lazy dog"))
    }
}
