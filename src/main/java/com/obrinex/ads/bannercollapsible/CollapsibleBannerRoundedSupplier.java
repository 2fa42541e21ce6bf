/*
 * invoke() returns whatever CollapseRoundedView.createPath() returns, calling that method once on
 * each invocation.
 */
package com.obrinex.ads.bannercollapsible;

import n6.a_2;

public final class CollapsibleBannerRoundedSupplier implements a_2 {
    @Override
    public final Object invoke() {
        return CollapseRoundedView.createPath();
    }
}
