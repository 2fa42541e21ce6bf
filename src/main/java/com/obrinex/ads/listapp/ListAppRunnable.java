/*
 * Captures a kind, a target and an argument so that one of ten actions can run later through run.
 * Each case casts the two stored objects to the types its callee expects. Cases 6 and 8 call a
 * method on the target's b field, and case 7 unpacks a Pair of two arguments. The default branch
 * checks the task's own future before touching the given one. Kinds 0 through 8 are explicit,
 * every other value uses the default, and nothing is returned or kept between runs.
 */
package com.obrinex.ads.listapp;

import android.util.Pair;
import android.view.animation.Animation;

import androidx.media3.common.n2_2;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.c_2;
import androidx.media3.exoplayer.source.i_2;

import com.obrinex.ads.offline.OfflineAd;
import com.obrinex.ads.slidebanner.EcoSlideBannerView;
import com.obrinex.pdfreader.ui.screen.iap.paywall4.Paywall4Activity;
import com.obrinex.pdfreader.ui.screen.iap.paywall7.Paywall7Activity;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import java.util.Map;

import n2.o_2;

import q1.a0_2;

import u1.q0_2;

import y4.v_2;

import z4.a_2;

public final class ListAppRunnable implements Runnable {

    // Selects which of the bundled tasks this instance runs.
    public final int kind;

    /**
     * Object whose helper or field the chosen case uses; its class must match the kind, for
     * example a Paywall4Activity for kind 2.
     */
    public final Object target;

    /**
     * Value passed along to the chosen action. It is a String for kind 0, an Animation for kinds 2
     * and 3, a Pair for kind 7 and a z4.c_2 for the default.
     */
    public final Object arg;

    public ListAppRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case ends in break, so exactly one action runs per call; kind 9 and kind 42 both
        // reach the default branch.
        switch (this.kind) {
            case 0:
                EcoListAppActivity.WebAppInterface.handleInstallClick((EcoListAppActivity.WebAppInterface) this.target, (String) this.arg);
                break;
            case 1:
                EcoSlideBannerView.openOfflineAdClick((EcoSlideBannerView) this.target, (OfflineAd) this.arg);
                break;
            case 2:
                Paywall4Activity.animatePrivacyPolicy((Paywall4Activity) this.target, (Animation) this.arg);
                break;
            case 3:
                Paywall7Activity.startPrivacyPolicyAnimation((Paywall7Activity) this.target, (Animation) this.arg);
                break;
            case 4:
                RemovalListeners.a((RemovalListener) this.target, (RemovalNotification) this.arg);
                break;
            case 5:
                CrashlyticsCore.i((CrashlyticsCore) this.target, (Map) this.arg);
                break;
            case 6:
                o_2.a_2 videoDispatcher = (o_2.a_2) this.target;
                int ignoredForVideo = a0_2.a;
                // The arg must be an n2_2, which is passed unchanged to onVideoSizeChanged on the
                // dispatcher's b field.
                videoDispatcher.b.onVideoSizeChanged((n2_2) this.arg);
                break;
            case 7:
                q0_2.a_2 outer = (q0_2.a_2) this.target;
                // The Pair holds both arguments for E. Its first element is cast to Integer and
                // its second to i_2.b_2, and both are passed in that order.
                Pair pair = (Pair) this.arg;
                androidx.media3.exoplayer.drm.b_2 drmSessionManager = outer.this$0.h;
                drmSessionManager.E((Integer) pair.first, (i_2.b_2) pair.second);
                break;
            case 8:
                c_2.a_2 audioDispatcher = (c_2.a_2) this.target;
                int ignoredForAudio = a0_2.a;
                // The arg is cast to AudioSink.a_2 and handed to g on the dispatcher's b field.
                audioDispatcher.b.g((AudioSink.a_2) this.arg);
                break;
            default:
                v_2 task = (v_2) this.target;
                z4.c_2 future = (z4.c_2) this.arg;
                // Cancel the result when the task's own future was cancelled, else forward the foreground info.
                if (task.a.a instanceof a_2.b_2) {
                    // Passing true lets the cancellation interrupt the future's work if it is
                    // running, and on this path the foreground info is never requested.
                    future.cancel(true);
                    break;
                } else {
                    // Reached only when the check above is false. The future returned by
                    // getForegroundInfoAsync of the task's d field is passed to the given future's
                    // k method.
                    future.k(task.d.getForegroundInfoAsync());
                    break;
                }
        }
    }
}
