/*
 * Holds a ResourceAdView and a kind code so the work waits until invoke runs. For kind 0, the
 * target is cast to ImageView and passed to ImageView.findIvIcon. For any other kind, the target
 * goes to ResourceAdView.createCallback. invoke returns the result of whichever call ran.
 */
package com.obrinex.ads.floatad.view;

public final class AdViewImageSupplier implements n6.a_2 {
    // Selects which of the bundled actions this instance performs.
    public final int kind;
    public final ResourceAdView target;

    public AdViewImageSupplier(ResourceAdView viewTarget, int kind) {
        this.kind = kind;
        this.target = viewTarget;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ImageView.findIvIcon((ImageView) target);
            default:
                return ResourceAdView.createCallback(target);
        }
    }
}
