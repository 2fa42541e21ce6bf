/*
 * Bundles a target object with a kind so that one of four static calls runs on invoke, and returns
 * that call's result. Kind 0 expects a ResourceAdView, kind 1 a Context, kind 2 an
 * EcoRewardInterstitialActivity, and any other kind an AppInstall. The target is cast to the
 * matching class before the call.
 */
package com.obrinex.ads.floatad.view;

import android.content.Context;

import com.obrinex.ads.listapplite.EcoListAppLiteView;
import com.obrinex.ads.rewardinterstitial.EcoRewardInterstitialActivity;
import com.obrinex.appinstall.AppInstall;

public final class ResourceDispatchSupplier implements n6.a_2 {
    // Selects which of the bundled actions this instance performs.
    public final int kind;
    /**
     * Typed as Object because its class depends on kind; a mismatch shows up as a
     * ClassCastException inside invoke.
     */
    public final Object target;

    public ResourceDispatchSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ResourceAdView.getCvCloseView((ResourceAdView) target);
            case 1:
                return EcoListAppLiteView.createDialogInfoAds((Context) target);
            case 2:
                return EcoRewardInterstitialActivity.finishActivityWithDismiss((EcoRewardInterstitialActivity) target);
            // Every kind other than 0, 1 and 2 ends here. For example, kind 3 or kind 10 returns
            // AppInstall.preferencesOf of the target.
            default:
                return AppInstall.preferencesOf((AppInstall) target);
        }
    }
}
