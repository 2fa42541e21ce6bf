/*
 * Holds a kind, a target and an argument so that one of two static calls runs on invoke, and
 * returns that call's result. Kind 0 sends a ResourceAdView with a FloatAdResponse to
 * notifySizeConfigAndLoad. Any other kind sends an EcoRewardInterstitialAds with an
 * EcoRewardInterstitialActivity to finishWithDismissCallback.
 */
package com.obrinex.ads.floatad.view;

import com.obrinex.ads.model.response.FloatAdResponse;
import com.obrinex.ads.rewardinterstitial.EcoRewardInterstitialActivity;
import com.obrinex.ads.rewardinterstitial.EcoRewardInterstitialAds;

public final class TwoArgDispatchSupplier implements n6.a_2 {
    public final Object arg;
    // Selects which of the bundled actions this instance performs.
    public final int kind;
    public final Object target;

    public TwoArgDispatchSupplier(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ResourceAdView.notifySizeConfigAndLoad((ResourceAdView) target, (FloatAdResponse) arg);
            // Here the target is the ads object and the arg is the activity, unlike kind 0, where
            // the target is the view and the arg is the response data.
            default:
                return EcoRewardInterstitialActivity.finishWithDismissCallback((EcoRewardInterstitialAds) target, (EcoRewardInterstitialActivity) arg);
        }
    }
}
