// Stand-in for play-services-ads' com.google.android.gms.ads.FullScreenContentCallback (the ads
// network is not served here): the full-screen ad callbacks, each a no-op by default.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError error) {}

    public void onAdShowedFullScreenContent() {}

    public void onAdImpression() {}

    public void onAdClicked() {}
}
