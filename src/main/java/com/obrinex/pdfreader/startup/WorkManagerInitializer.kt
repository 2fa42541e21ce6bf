/*
 * Startup initializer that starts AppInstall with the context, then initializes EcoAds with an app
 * id string and a false flag, and declares no dependencies.
 */
package com.obrinex.pdfreader.startup

import android.content.Context
import androidx.startup.Initializer
import com.obrinex.ads.EcoAds
import com.obrinex.appinstall.AppInstall

class WorkManagerInitializer : Initializer<String> {

    override fun create(context: Context): String {
        AppInstall(context).start()
        EcoAds.init(context, "YOUR_ECO_ADS_APP_ID", false)
        return ""
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

}
