/*
 * Runs one small deferred action chosen by the integer kind fixed at construction: run() casts
 * target to the type that kind expects and makes one call on it, so a single Runnable class serves
 * many unrelated callers. The caller must pair kind with a matching target, since a mismatch
 * throws ClassCastException only when run() executes, not when the object is built. Kinds 0 to 12
 * are matched explicitly and every other value falls to the last branch. Kinds 0 and 12 clear
 * fields after use and the last branch sets a flag, so running those a second time does nothing.
 */
package androidx.activity

import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.p_2
import androidx.work.CoroutineWorker
import com.obrinex.ads.appopen.EcoAppOpenAdActivity
import com.obrinex.ads.banner.EcoBannerAdView
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAd
import com.obrinex.ads.nativead.EcoNativeAdView
import com.obrinex.pdfreader.ui.screen.create_pdf.CreatePDFActivity
import com.obrinex.pdfreader.utils.ScreenshotObserver
import com.google.android.material.motion.MaterialBackOrchestrator
import x6.l1_2

class ActionRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        // Any kind outside 0 to 12, negative values included, goes to the last branch, so a bad
        // kind fails only as a cast error there.
        when (kind) {
            0 -> {
                val executor = target as ComponentActivity.e_2
                executor.b?.let {
                    // Run the pending runnable once, then clear it
                    it.run()
                    executor.b = null
                }
            }

            1 -> {
                (target as DefaultTimeBar).f(false)
            }

            2 -> {
                val hider = target as p_2
                hider.l.start()
                hider.e(hider.u, 2000L)
            }

            3 -> {
                val worker = target as CoroutineWorker
                val result = worker.b.a
                // The call on worker.a happens only when the result at worker.b.a is the
                // z4.a_2.b_2 variant; any other result leaves worker.a untouched.
                if (result is z4.a_2.b_2) {
                    worker.a.a(null)
                }
            }

            4 -> {
                val handle = target as l1_2
                handle.a(null)
            }

            // Kinds 5 to 10 only forward the target to a static helper on its own class; no state
            // is read or changed here.
            5 -> {
                EcoAppOpenAdActivity.WebAppInterface.openAboutAdsLink(target as EcoAppOpenAdActivity.WebAppInterface)
            }

            6 -> {
                EcoBannerAdView.openPolicyPage(target as EcoBannerAdView)
            }

            7 -> {
                val collapsibleAd = target as EcoCollapsibleBannerAd
                EcoCollapsibleBannerAd.notifyRemoveAllAds(collapsibleAd)
            }

            8 -> {
                val nativeAdView = target as EcoNativeAdView
                EcoNativeAdView.addInfoIconView(nativeAdView)
            }

            9 -> {
                CreatePDFActivity.hideFolderList(target as CreatePDFActivity)
            }

            10 -> {
                ScreenshotObserver.resetOpenPayWall(target as ScreenshotObserver)
            }

            11 -> {
                (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            }

            12 -> {
                val glView = target as SphericalGLSurfaceView
                val surface = glView.h

                // Listeners are told through w() only while a surface h exists, so a run that
                // finds nothing to release notifies no one.
                if (surface != null) {
                    for (listener in glView.a) {
                        listener.w()
                    }
                }

                // Texture and surface are released before both fields are nulled; nulling them
                // last means a repeated run skips the listener loop and both release calls.
                val texture = glView.g
                texture?.release()

                surface?.release()

                glView.g = null
                glView.h = null
            }

            else -> {
                val releaseTask = target as DefaultDrmSessionManager.c_2
                // Flag l guards the whole branch, so calling e with dispatcher j on session k and
                // removing this task from the enclosing instance's n happen at most once; l is set
                // only after both.
                if (!releaseTask.l) {
                    val session = releaseTask.k
                    if (session != null) {
                        val dispatcher = releaseTask.j
                        session.e(dispatcher)
                    }
                    val outerPendingSessions = releaseTask.`this$0`.n
                    outerPendingSessions.remove(releaseTask)
                    releaseTask.l = true
                }
            }
        }
    }
}
