/*
 * Waits to make one of two static calls until invoke runs, choosing by kind. Kind 0 treats the
 * target as an IconTitleView and returns IconTitleView.findClContent of it. Any other kind treats
 * the target as a Context and returns EcoNativeAdView.createDialogInfoAds for it.
 */
package com.obrinex.ads.floatad.view;

import android.content.Context;

import com.obrinex.ads.nativead.EcoNativeAdView;

public final class ContextOrIconTitleSupplier implements n6.a_2 {
    // Selects which of the bundled actions this instance performs.
    public final int kind;
    /**
     * Typed as Object because its real type depends on kind. If a kind is paired with the wrong
     * object type, the error only appears as a ClassCastException when invoke runs.
     */
    public final Object target;

    public ContextOrIconTitleSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return IconTitleView.findClContent((IconTitleView) target);
            default:
                return EcoNativeAdView.createDialogInfoAds((Context) target);
        }
    }
}
