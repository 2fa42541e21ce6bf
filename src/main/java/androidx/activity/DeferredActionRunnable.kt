/*
 * Runs one deferred call, chosen by kind, that needs both a target and an argument, each cast to
 * the types that branch expects. Kind 0 passes an OnBackPressedDispatcher to its activity's
 * addObserverForBackInvoker. Kinds 1 to 7 hand an offline ad, a link string or an Animation to a
 * static helper on the target's class. Kinds 8 and 9 deliver messages inside media3 code, kind 10
 * reposts an audio event onto a handler, and any other kind forwards an event code and media
 * period id to b_2.K. A wrong target and argument pair throws ClassCastException only when run()
 * executes.
 */
package androidx.activity

import android.view.animation.Animation
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.g
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAd
import com.obrinex.ads.interstitial.EcoInterstitialAdActivity
import com.obrinex.ads.listapp.ListAppRunnable
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.reward.EcoRewardActivity
import com.obrinex.ads.slidebanner.EcoSlideBannerView
import com.obrinex.pdfreader.ui.screen.iap.paywall6.Paywall6Activity
import com.obrinex.pdfreader.ui.screen.iap.paywall7.Paywall7Activity
import u1.f_2
import u1.s0_2

class DeferredActionRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as ComponentActivity
                val dispatcher = argument as OnBackPressedDispatcher
                activity.addObserverForBackInvoker(dispatcher)
            }

            1 -> {
                val offlineAd = argument as OfflineAd
                val collapsibleAd = target as EcoCollapsibleBannerAd
                EcoCollapsibleBannerAd.handleOfflineAdClick(collapsibleAd, offlineAd)
            }

            2 -> {
                val offlineAd = argument as OfflineAd
                val interstitialActivity = target as EcoInterstitialAdActivity
                EcoInterstitialAdActivity.onCtaAdClickedPosted(interstitialActivity, offlineAd)
            }

            3 -> {
                val offlineAd = argument as OfflineAd
                val rewardActivity = target as EcoRewardActivity
                EcoRewardActivity.openOfflineAdLink(rewardActivity, offlineAd)
            }

            4 -> {
                val offlineAd = argument as OfflineAd
                val bannerView = target as EcoSlideBannerView
                EcoSlideBannerView.notifyOfflineAdClicked(bannerView, offlineAd)
            }

            5 -> {
                val link = argument as String
                val webInterface = target as EcoSlideBannerView.WebAppInterface
                EcoSlideBannerView.WebAppInterface.openAdLink(webInterface, link)
            }

            6 -> {
                val leafAnimation = argument as Animation
                val activity = target as Paywall6Activity
                Paywall6Activity.startContentAnimation(activity, leafAnimation)
            }

            7 -> {
                val leafAnimation = argument as Animation
                val activity = target as Paywall7Activity
                Paywall7Activity.startLeaf1Animation(activity, leafAnimation)
            }

            8 -> {
                val message = argument as s0_2
                val holder = target as u1.c0_2

                try {
                    // The empty synchronized block takes and drops message's monitor before its
                    // fields are read, so writes made under that lock are visible here.
                    synchronized(message) {}

                    // The finally block calls message.b(true) even when j throws, so the message
                    // is marked whatever the outcome.
                    try {
                        val messageTarget = message.a
                        val type = message.d
                        val payload = message.e
                        messageTarget.j(type, payload)
                    } finally {
                        message.b(true)
                    }
                } catch (exoPlaybackException: ExoPlaybackException) {
                    q1.l_2.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exoPlaybackException)
                    throw RuntimeException(exoPlaybackException)
                }
            }

            9 -> {
                val holder = target as androidx.media3.exoplayer.audio.c_2.a_2
                val message = argument as f_2

                // Same monitor handshake as kind 8, so the message's fields are seen as last
                // written under its lock.
                synchronized(message) {}
                val sink = holder.b
                sink.e(message)
            }

            10 -> {
                // target must be both AudioSink.b_2 and g.b_2; this$0 is the enclosing g instance
                // whose K0 holds the handler.
                val listener = target as AudioSink.b_2 as g.b_2
                val holder = listener.`this$0`.K0
                val handler = holder.a
                // The event is reposted as ListAppRunnable kind 8; if the handler a is null, it is
                // dropped without notice.
                handler?.post(ListAppRunnable(8, holder, argument as AudioSink.a_2))
            }

            else -> {
                val eventHolder = target as androidx.media3.exoplayer.drm.b_2.a_2
                val eventCode = eventHolder.a

                val mediaPeriodId: androidx.media3.exoplayer.source.i_2.b_2 = eventHolder.b
                val sessionManager = argument as androidx.media3.exoplayer.drm.b_2
                sessionManager.K(eventCode, mediaPeriodId)
            }
        }
    }
}
