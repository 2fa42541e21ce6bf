/*
 * Holds a kind, a target and an argument so that one of two static calls runs when invoke fires.
 * Kind 0 passes a ResourceAdView and an OfflineAd to notifySizeConfigAndLoadOffline. Any other
 * kind passes an EcoRewardedAds and an EcoRewardActivity to
 * EcoRewardActivity.onRewardAdsDismissed.
 */
package com.obrinex.ads.floatad.view;

import com.obrinex.ads.offline.OfflineAd;
import com.obrinex.ads.reward.EcoRewardActivity;
import com.obrinex.ads.reward.EcoRewardedAds;

public final class OfflineAdSupplier implements n6.a_2 {
    public final Object arg;
    // Selects which of the bundled actions this instance performs.
    public final int kind;
    public final Object target;

    public OfflineAdSupplier(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ResourceAdView.notifySizeConfigAndLoadOffline((ResourceAdView) target, (OfflineAd) arg);
            // Here the ads object is the target and the activity is the arg, matching the
            // parameter order of onRewardAdsDismissed.
            default:
                return EcoRewardActivity.onRewardAdsDismissed((EcoRewardedAds) target, (EcoRewardActivity) arg);
        }
    }
}
