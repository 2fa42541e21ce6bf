/*
 * Waits to perform one of two lookups until invoke runs. Kind 0 casts the stored target to
 * IconTitleView and passes it to IconTitleView.findIvIcon. Any other kind returns
 * ResourceAdView.getIvCloseView of the target, and invoke returns whatever that call produces.
 */
package com.obrinex.ads.floatad.view;

public final class IconTitleOrAdViewSupplier implements n6.a_2 {
    // Selects which of the bundled actions this instance performs.
    public final int kind;
    public final ResourceAdView target;

    public IconTitleOrAdViewSupplier(ResourceAdView viewTarget, int kind) {
        this.kind = kind;
        this.target = viewTarget;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return IconTitleView.findIvIcon((IconTitleView) target);
            default:
                return ResourceAdView.getIvCloseView(target);
        }
    }
}
