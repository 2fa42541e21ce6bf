// Stand-in for play-services-ads' com.google.android.gms.ads.AdListener (the ads network is not
// served here): the banner callbacks, each a no-op by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdClicked() {}

    public void onAdImpression() {}

    public void onAdClosed() {}

    public void onAdOpened() {}
}
