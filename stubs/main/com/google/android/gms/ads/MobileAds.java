// Stand-in for play-services-ads' com.google.android.gms.ads.MobileAds (the ads network is not
// served here): initialization, the member the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context) {
        Log.i("Ads", "MobileAds initialized; no ad network is reachable, every request answers no fill");
    }
}
