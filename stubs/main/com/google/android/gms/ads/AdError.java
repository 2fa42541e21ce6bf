// Stand-in for play-services-ads' com.google.android.gms.ads.AdError (the ads network is not
// served here).
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    /**
     * No getDomain or getCause here, unlike the SDK; only toString reads these.
     */
    private final String domain;
    private final AdError cause;

    public AdError(int code, String message, String domain) {
        this(code, message, domain, null);
    }

    public AdError(int code, String message, String domain, AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
    }
}
