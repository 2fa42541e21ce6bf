/*
 * Runs one of twelve deferred actions as a Runnable, chosen by the type code given to the
 * constructor. Each action passes the stored target and argument to a static method. Cases 0 to 7
 * call methods on the app's ad views, paywall activities and search fragment, and the remaining
 * cases call into library classes. Target and argument are both held as Object, so every case
 * casts them to the types its callee needs. The cast fails only when run() executes, not when the
 * dispatcher is built.
 */
package com.obrinex.ads.appopen;

import android.app.job.JobParameters;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import com.obrinex.ads.banner.EcoBannerAdView;
import com.obrinex.ads.floatad.view.ResourceAdView;
import com.obrinex.ads.model.response.FloatAdResponse;
import com.obrinex.ads.offline.OfflineAd;
import com.obrinex.ads.slidebanner.EcoSlideBannerView;
import com.obrinex.pdfreader.ui.screen.iap.paywall6.Paywall6Activity;
import com.obrinex.pdfreader.ui.screen.iap.paywall7.Paywall7Activity;
import com.obrinex.pdfreader.ui.screen.main.fragment.FragmentSearch;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import n2.o_2;

import q1.a0_2;

import u1.f_2;

public final class AppOpenRunnableDispatcher implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * Takes type first, unlike the click dispatchers, which take the target first. The pairing of
     * type with target and argument is fixed once here and never changes.
     */
    public AppOpenRunnableDispatcher(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object arg = this.argument;
        Object owner = this.target;

        // Codes 0 to 10 are matched explicitly. Every other value, including negatives and 11,
        // falls to the default branch.
        switch (type) {
            case 0:
                // The argument is an OfflineAd here, whereas cases 1, 2, 4 and 9 expect a String.
                // The same field therefore has to hold different classes depending on type.
                EcoAppOpenAdActivity.openOfflineAdLink((EcoAppOpenAdActivity) owner, (OfflineAd) arg);
                return;
            case 1:
                EcoAppOpenAdActivity.WebAppInterface.openInstallLink(
                        (EcoAppOpenAdActivity.WebAppInterface) owner, (String) arg
                );
                return;
            case 2:
                EcoBannerAdView.WebAppInterface.openInstallLink(
                        (EcoBannerAdView.WebAppInterface) owner, (String) arg
                );
                return;
            case 3:
                ResourceAdView.loadResourceAdSafely((ResourceAdView) owner, (FloatAdResponse) arg);
                return;
            case 4:
                EcoSlideBannerView.WebAppInterface.openInstallLink(
                        (EcoSlideBannerView.WebAppInterface) owner, (String) arg
                );
                return;
            case 5:
                Paywall6Activity.startTitleAnimation((Paywall6Activity) owner, (Animation) arg);
                return;
            case 6:
                Paywall7Activity.startTitleAnimation((Paywall7Activity) owner, (Animation) arg);
                return;
            case 7:
                FragmentSearch.trackAndShowKeyboard((FragmentSearch) owner, (InputMethodManager) arg);
                return;
            case 8:
                JobInfoSchedulerService.a((JobInfoSchedulerService) owner, (JobParameters) arg);
                return;
            case 9:
                CrashlyticsCore.d((CrashlyticsCore) owner, (String) arg);
                return;
            case 10:
                o_2.a_2 owner1 = (o_2.a_2) owner;
                // getClass() dereferences the owner, so a null owner fails at this point with a
                // NullPointerException before the following call.
                owner1.getClass();
                int priority = a0_2.a;
                owner1.b.b((f_2) arg);
                return;
            default:
                androidx.media3.exoplayer.audio.c_2.a_2 owner2 = (androidx.media3.exoplayer.audio.c_2.a_2) owner;
                // As in case 10, getClass() makes a null owner throw before the call below it
                // runs.
                owner2.getClass();
                int priority1 = a0_2.a;
                owner2.b.f((String) arg);
                return;
        }
    }
}
