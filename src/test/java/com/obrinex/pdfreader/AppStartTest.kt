package com.obrinex.pdfreader

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obrinex.ads.server.EcoAdsServer
import com.obrinex.pdfreader.ui.screen.onboard.OnboardingActivity
import com.obrinex.pdfreader.ui.screen.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/**
 * The start: launches the app from its launcher activity as a phone would (the real PdfApplication,
 * the manifest's providers and initializers), follows each activity it starts, prints what each
 * screen shows and writes a PNG of the screen it settles on. With -Dpdf=FILE it starts
 * SplashActivity with the VIEW intent that "open with" sends. The local ads server answers the ads SDK.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val server = EcoAdsServer.start()

    @After
    fun tearDown() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun startsFromSplashAndRoutesOn() {
        ShadowEnvironment.addExternalDir("sdcard") // a phone's shared storage
        val pdf = System.getProperty("pdf")?.takeIf { it.isNotBlank() }
        var intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        if (pdf != null) {
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(Uri.fromFile(File(pdf).absoluteFile), "application/pdf")
        }
        val reached = mutableListOf<Class<out Activity>>()
        var activity: Activity? = null
        while (reached.size < 6) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            reached += cls
            // The screen's clock runs for up to 10 s, in steps that leave background work (reading
            // a file that was opened with) real time, until it starts another screen.
            val app = shadowOf(RuntimeEnvironment.getApplication())
            for (i in 0 until 100) {
                if (app.peekNextStartedActivity() != null) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
            }
            println("screen: ${cls.simpleName}: ${texts(activity.window.decorView).joinToString(" | ")}")
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            if (intent.component == null) break
        }
        val shot = File(System.getProperty("build.dir", "target"), "start-${activity!!.javaClass.simpleName}.png")
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        shot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("settled on ${activity.javaClass.simpleName}; screenshot: $shot")
        if (pdf == null) assertEquals(OnboardingActivity::class.java, reached[1])
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
