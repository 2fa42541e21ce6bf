/*
 * Captures a kind code plus a target and an argument so that one of nine actions can run later, on
 * whatever thread executes run. Each case casts both stored objects to the types its callee
 * expects and passes them on. Nothing is returned and no state is kept between runs. Kinds 0 to 7
 * have their own cases, and every other value, including negative ones, falls to the default
 * branch. The creator of an instance must pair the kind with a matching target and arg type.
 */
package com.obrinex.ads.floatad.view;

import android.util.Pair;

import com.obrinex.ads.offline.OfflineAd;
import com.obrinex.ads.rewardinterstitial.EcoRewardInterstitialActivity;
import com.obrinex.pdfreader.model.FileModel;
import com.obrinex.pdfreader.ui.screen.main.fragment.FragmentPdfFile;
import com.obrinex.pdfreader.utils.ads.InterstitialAdsManager;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import p4.r0_2;

import q1.a0_2;

import u1.q0_2;

public final class DeferredTaskRunnable implements Runnable {
    /**
     * Second value handed to the selected action, and its expected type changes per kind. For
     * example, kinds 0 and 1 need an OfflineAd and the default branch needs an Exception.
     */
    public final Object arg;
    // Selects which of the bundled tasks this instance runs.
    public final int kind;
    /**
     * First value handed to the selected action, usually the object whose static helper or field
     * is used.
     */
    public final Object target;

    public DeferredTaskRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Each case returns right after its call, so exactly one action runs per run; kind 8 and
        // kind 99 both reach the default branch.
        switch (kind) {
            case 0:
                ResourceAdView.loadOfflineAdSafely((ResourceAdView) target, (OfflineAd) arg);
                return;
            case 1:
                EcoRewardInterstitialActivity.openOfflineAdLinkFromHandler((EcoRewardInterstitialActivity) target, (OfflineAd) arg);
                return;
            case 2:
                FragmentPdfFile.notifyFileChanged((FragmentPdfFile) target, (FileModel) arg);
                return;
            case 3:
                InterstitialAdsManager.showCrossAd((InterstitialAdsManager) target, (n6.a_2) arg);
                return;
            case 4:
                Callables.a((Supplier) target, (Runnable) arg);
                return;
            case 5:
                CrashlyticsCore.h((CrashlyticsCore) target, (Throwable) arg);
                return;
            case 6:
                r0_2 owner = (r0_2) target;
                ListenableFuture listenableFuture = (ListenableFuture) arg;
                // Propagate a cancellation of the owner's future to the given one.
                if (owner.q.a instanceof z4.a_2.b_2) {
                    // Passing true lets the given future interrupt work already in progress; when
                    // the check above is false, run ends without doing anything.
                    listenableFuture.cancel(true);
                    return;
                }
                return;
            case 7:
                q0_2.a_2 outer = (q0_2.a_2) target;
                Pair pair = (Pair) arg;
                // The Pair bundles both call arguments. Its first element is cast to Integer and
                // its second to i_2.b_2, and both are passed to B in that order.
                androidx.media3.exoplayer.drm.b_2 drmSessionManager = outer.this$0.h;
                drmSessionManager.B((Integer) pair.first, (androidx.media3.exoplayer.source.i_2.b_2) pair.second);
                return;
            default:
                // Kinds outside 0 to 7 arrive here, so the arg must be an Exception, which is
                // forwarded to the i method of the dispatcher's b field.
                androidx.media3.exoplayer.audio.c_2.a_2 dispatcher = (androidx.media3.exoplayer.audio.c_2.a_2) target;
                int ignored = a0_2.a;
                dispatcher.b.i((Exception) arg);
                return;
        }
    }
}
