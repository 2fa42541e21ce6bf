/*
 * Holds a KeyEvent.Callback and a kind so that one of three calls runs when invoke fires. Kind 0
 * casts the target to IconTitleView for findTvTitle, and kind 1 casts it to ResourceAdView for
 * showAdViewAfterLayout. Any other kind casts it to EcoRewardActivity for onResumeAdsClick, and
 * the chosen call's result is returned.
 */
package com.obrinex.ads.floatad.view;

import android.view.KeyEvent;

import com.obrinex.ads.reward.EcoRewardActivity;

public final class KeyCallbackDispatchSupplier implements n6.a_2 {
    // Selects which of the bundled actions this instance performs.
    public final int kind;
    public final KeyEvent.Callback target;

    public KeyCallbackDispatchSupplier(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return IconTitleView.findTvTitle((IconTitleView) target);
            case 1:
                return ResourceAdView.showAdViewAfterLayout((ResourceAdView) target);
            default:
                return EcoRewardActivity.onResumeAdsClick((EcoRewardActivity) target);
        }
    }
}
