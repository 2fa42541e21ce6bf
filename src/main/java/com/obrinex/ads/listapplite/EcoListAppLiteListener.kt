/*
 * Callback base class with empty defaults, so subscribers override only the load, failure or
 * item-click events they need.
 */
package com.obrinex.ads.listapplite

import com.obrinex.ads.model.ListAppLiteAd
import com.obrinex.ads.model.response.AppLite

open class EcoListAppLiteListener {

    open fun onAdLoaded(listAppLiteAd: ListAppLiteAd) {}

    open fun onAdFailToLoad(error: String) {}

    open fun onAdItemClicked(appLite: AppLite) {}

}
