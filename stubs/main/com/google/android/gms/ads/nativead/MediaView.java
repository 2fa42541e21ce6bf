// Stand-in for play-services-ads' com.google.android.gms.ads.nativead.MediaView (the ads network
// is not served here): the plain container that the native-ad layout holds for the ad's media.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
