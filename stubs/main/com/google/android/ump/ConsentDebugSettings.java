// Stand-in for Google's User Messaging Platform com.google.android.ump.ConsentDebugSettings (not
// served here): built as the app builds it; no debug geography applies without the platform.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    public static final class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_EEA = 1;
    }

    public static class Builder {
        public Builder(Context context) {}

        public Builder setDebugGeography(int debugGeography) {
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
