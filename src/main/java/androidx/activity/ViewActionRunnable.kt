/*
 * Runs one UI-side action picked by kind on target, casting target to the type that kind needs.
 * Kind 0 calls the superclass onBackPressed of a ComponentActivity and swallows two exceptions
 * identified by exact message. Kinds 1 to 12 each make a single call on a toolbar, progress bar,
 * ad screen, search view, Firebase installations object or similar target. Any other kind calls
 * y() on an m_2. A kind paired with the wrong target throws ClassCastException only when run()
 * executes.
 */
package androidx.activity

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar
import androidx.media3.exoplayer.source.m_2
import androidx.media3.ui.p_2
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAd
import com.obrinex.ads.interstitial.EcoInterstitialAdActivity
import com.obrinex.ads.reward.EcoRewardActivity
import com.obrinex.ads.rewardinterstitial.EcoRewardInterstitialActivity
import com.obrinex.pdfreader.ui.screen.splash.SplashActivity
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.search.SearchView
import com.google.firebase.installations.FirebaseInstallations

class ViewActionRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as ComponentActivity
                try {
                    // Accessor for the super class's onBackPressed()
                    ComponentActivity.`access$onBackPressed$s1027565324`(activity)
                } catch (ise: IllegalStateException) {
                    // Only the exact state-loss message is swallowed, so a back press after
                    // onSaveInstanceState is ignored while any other IllegalStateException
                    // propagates.
                    if (ise.message != "Can not perform this action after onSaveInstanceState") {
                        throw ise
                    }
                } catch (npe: NullPointerException) {
                    // Likewise only the NPE naming FragmentHostCallback.getHandler() on a null
                    // reference is ignored; any other message, a null one included, is rethrown.
                    val expectedMessage =
                        "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference"
                    if (npe.message != expectedMessage) {
                        throw npe
                    }
                }
            }

            1 -> {
                val toolbar = target as Toolbar
                toolbar.collapseActionView()
            }

            2 -> {
                val progressBar = target as ContentLoadingProgressBar
                // GONE rather than INVISIBLE, so the bar also stops taking layout space.
                progressBar.setVisibility(View.GONE)
            }

            3 -> {
                (target as p_2).k()
            }

            4 -> {
                val webInterface = target as EcoCollapsibleBannerAd.WebAppInterface
                EcoCollapsibleBannerAd.WebAppInterface.notifyRemoveAdsFromWeb(webInterface)
            }

            5 -> {
                EcoInterstitialAdActivity.onDismissAndFinish(target as EcoInterstitialAdActivity)
            }

            6 -> {
                val webInterface = target as EcoInterstitialAdActivity.WebAppInterface
                EcoInterstitialAdActivity.WebAppInterface.dispatchRemoveAds(webInterface)
            }

            7 -> {
                val webInterface = target as EcoRewardActivity.WebAppInterface
                EcoRewardActivity.WebAppInterface.closeFromWebButton(webInterface)
            }

            8 -> {
                val webInterface = target as EcoRewardInterstitialActivity.WebAppInterface
                EcoRewardInterstitialActivity.WebAppInterface.dismissAndClose(webInterface)
            }

            9 -> {
                // Unchecked cast: target must be a no-argument lambda, which runClosure receives
                // unchanged.
                val provider = target as () -> Unit
                SplashActivity.runClosure(provider)
            }

            10 -> {
                val anchor = target as View
                // The View itself, not a BottomAppBar, is passed to the static a.
                BottomAppBar.a(anchor)
            }

            11 -> {
                val searchView = target as SearchView
                searchView.show()
            }

            12 -> {
                val installations = target as FirebaseInstallations
                FirebaseInstallations.d(installations)
            }

            else -> {
                val mediaPeriodHolder = target as m_2
                mediaPeriodHolder.y()
            }
        }
    }
}
