// Stand-in for play-services-ads' com.google.android.gms.ads.LoadAdError (the ads network is not
// served here). The fifth argument stands for the response info, which a no-fill answer lacks.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain, AdError cause, Object responseInfo) {
        super(code, message, domain, cause);
    }
}
