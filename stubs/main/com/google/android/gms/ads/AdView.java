// Stand-in for play-services-ads' com.google.android.gms.ads.AdView (the ads network is not
// served here): a banner view whose every load answers no fill, delivered on the main thread as
// the network would, to the listener set by then.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    // Nothing is shown, so there is nothing to pause, resume or release.
    public void pause() {}

    public void resume() {}

    public void destroy() {}

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(
                    AdRequest.ERROR_CODE_NO_FILL, "No fill.", AdRequest.ERROR_DOMAIN, null, null));
        });
    }
}
