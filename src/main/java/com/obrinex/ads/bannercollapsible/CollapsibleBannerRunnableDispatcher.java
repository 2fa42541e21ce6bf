/*
 * Wraps one of two actions on a single EcoCollapsibleBannerAd as a Runnable, chosen by type. Type
 * 0 calls expandWebViewBanner, and any other type calls notifyRemoveAllAdsFromSheet. Each call
 * receives the stored banner.
 */
package com.obrinex.ads.bannercollapsible;

public final class CollapsibleBannerRunnableDispatcher implements Runnable {
    public final int type;
    public final EcoCollapsibleBannerAd banner;

    public CollapsibleBannerRunnableDispatcher(EcoCollapsibleBannerAd banner, int type) {
        this.type = type;
        this.banner = banner;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                EcoCollapsibleBannerAd.expandWebViewBanner(banner);
                return;
            // Any nonzero type, not only 1, ends up here, negatives included.
            default:
                EcoCollapsibleBannerAd$showBottomSheetInfo$1$1.notifyRemoveAllAdsFromSheet(banner);
                return;
        }
    }
}
