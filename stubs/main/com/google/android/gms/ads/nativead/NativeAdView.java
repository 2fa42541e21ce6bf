// Stand-in for play-services-ads' com.google.android.gms.ads.nativead.NativeAdView (the ads
// network is not served here): the plain container that the native-ad layouts are rooted at.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
