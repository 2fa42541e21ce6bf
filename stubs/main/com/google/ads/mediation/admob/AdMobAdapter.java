// Stand-in for play-services-ads' com.google.ads.mediation.admob.AdMobAdapter (the ads network is
// not served here): the key under which the app passes its banner extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
