// Stand-in for play-services-ads' com.google.android.gms.ads.nativead.NativeAd (the ads network
// is not served here): never loaded, as every request answers no fill.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
