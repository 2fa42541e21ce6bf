// Stand-in for AppsFlyer's com.appsflyer.attribution.AppsFlyerRequestListener (af-android-sdk, not
// served here).
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String description);
}
