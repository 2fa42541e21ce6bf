// Stand-in for play-services-ads' com.google.android.gms.ads.AdRequest (the ads network is not
// served here): the builder as the app builds its requests, and the no-fill error the stand-in
// loaders answer with.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    public static class Builder {
        /** The extras would go to the network's adapter; there is no network to take them. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
