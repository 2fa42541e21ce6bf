// Stand-in for AppsFlyer's com.appsflyer.AppsFlyerLib (af-android-sdk, not served here). The app
// never starts the SDK with a dev key, so, as the SDK does then, an event is not sent and the
// listener hears the error.
package com.appsflyer;

import android.content.Context;
import android.util.Log;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues,
            AppsFlyerRequestListener listener) {
        Log.d("AppsFlyer", "logEvent " + eventName + " " + eventValues + ": not sent, no dev key");
        if (listener != null) listener.onError(41, "No dev key");
    }
}
