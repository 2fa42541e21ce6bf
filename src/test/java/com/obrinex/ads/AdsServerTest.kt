package com.obrinex.ads

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.obrinex.ads.offline.EcoOffline
import com.obrinex.ads.offline.EcoOfflineListener
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.server.EcoAdsServer
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * What the SDK's format tests share: the local ads server, EcoAds.init on the default (offline)
 * ad id, a host activity, and a way to wait for the SDK, which loads on IO threads and answers on
 * the main thread. The SDK is a library of its own: it runs under a plain Application.
 */
@Config(application = Application::class)
abstract class AdsServerTest {
    protected lateinit var server: EcoAdsServer
    protected val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = EcoAdsServer.start()
        EcoAds.init(app, DEFAULT_AD_ID)
    }

    @After
    fun stopServer() {
        // Activities left running stay subscribed to EventBus, which outlives each test.
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        System.clearProperty("ecoads.base.url")
    }

    private val controllers = mutableListOf<ActivityController<*>>()

    protected fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    protected fun host(): AppCompatActivity = launch(AppCompatActivity::class.java)

    /** Runs the main looper until [done] holds. */
    protected fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Lets the main looper's clock run, for countdowns and refresh timers. */
    protected fun runFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Preloads the offline ad, as the app does at start, then takes the server down. */
    protected fun preloadOfflineThenGoDown() {
        var loaded = false
        EcoOffline.Builder(app).build().apply {
            listener = object : EcoOfflineListener() {
                override fun onAdLoaded(offlineAd: OfflineAd) { loaded = true }
            }
        }.load()
        await { loaded }
        server.stop()
    }

    protected fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    companion object {
        const val DEFAULT_AD_ID = "101"
    }
}
