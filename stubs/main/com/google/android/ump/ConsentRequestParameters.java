// Stand-in for Google's User Messaging Platform com.google.android.ump.ConsentRequestParameters
// (not served here): built as the app builds it; nothing is requested from a server.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public Builder setConsentDebugSettings(ConsentDebugSettings debugSettings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
