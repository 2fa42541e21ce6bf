// Stand-in for Google's User Messaging Platform com.google.android.ump.UserMessagingPlatform (not
// served here): the app goes on as after consent, so no form is ever required or shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) consentInformation = new ConsentInformation();
        return consentInformation;
    }

    /** No form is required, so the listener hears at once that nothing was shown. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    /** No privacy options form is required: the listener gets the error the platform gives then. */
    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(new FormError(3 /* invalid operation */,
                "Privacy options form is not required."));
    }
}
