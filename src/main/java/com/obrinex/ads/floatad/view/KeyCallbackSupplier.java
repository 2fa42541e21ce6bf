/*
 * Holds a KeyEvent.Callback and a kind, and first casts the target to the class matching the kind
 * when invoke runs. It then returns ResourceAdView.showAdView of the target when kind is 0, or
 * EcoRewardActivity.onDismissAdsFinish of it for any other kind.
 */
package com.obrinex.ads.floatad.view;

import android.view.KeyEvent;

import com.obrinex.ads.reward.EcoRewardActivity;

public final class KeyCallbackSupplier implements n6.a_2 {
    // Selects which of the bundled actions this instance performs.
    public final int kind;
    public final KeyEvent.Callback target;

    public KeyCallbackSupplier(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ResourceAdView.showAdView((ResourceAdView) target);
            default:
                return EcoRewardActivity.onDismissAdsFinish((EcoRewardActivity) target);
        }
    }
}
