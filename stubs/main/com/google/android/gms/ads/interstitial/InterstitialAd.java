// Stand-in for play-services-ads' com.google.android.gms.ads.interstitial.InterstitialAd (the ads
// network is not served here): every load answers no fill on the main thread, so no ad is ever
// made and the app's cross-promotion fallback runs.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(
                AdRequest.ERROR_CODE_NO_FILL, "No fill.", AdRequest.ERROR_DOMAIN, null, null)));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void setImmersiveMode(boolean immersiveMode);

    public abstract void show(Activity activity);
}
