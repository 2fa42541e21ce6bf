// Stand-in for play-services-ads' com.google.android.gms.ads.AdSize (the ads network is not
// served here): the adaptive banner sizes the app asks for, in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner is 50 dp high up to 400 dp wide, 90 dp above that. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, width > 400 ? 90 : 50);
    }

    /** An inline banner may take up to maxHeight dp, and at least 32 dp. */
    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, Math.max(32, maxHeight));
    }
}
