/*
 * Bundles a target object with a kind so that one of four static calls runs when invoke fires, and
 * returns that call's result. Kind 0 treats the target as an ImageView, kind 1 as a
 * ResourceAdView, and kind 2 as an EcoRewardInterstitialActivity. Any other value treats it as an
 * AppInstall.
 */
package com.obrinex.ads.floatad.view;

import com.obrinex.ads.rewardinterstitial.EcoRewardInterstitialActivity;
import com.obrinex.appinstall.AppInstall;

public final class ObjectDispatchSupplier implements n6.a_2 {
    // Selects which of the bundled actions this instance performs.
    public final int kind;
    public final Object target;

    public ObjectDispatchSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ImageView.findClIcon((ImageView) target);
            case 1:
                return ResourceAdView.getTvAdView((ResourceAdView) target);
            case 2:
                return EcoRewardInterstitialActivity.resumeContent((EcoRewardInterstitialActivity) target);
            // Reached for kind 3 and also for any out-of-range kind such as 7 or -1, so those
            // kinds must carry an AppInstall target.
            default:
                return AppInstall.firebaseAnalyticsOf((AppInstall) target);
        }
    }
}
