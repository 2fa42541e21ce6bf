package com.obrinex.ads.appopen

/**
 * Load callbacks for app open ads. Both default to doing nothing.
 */
open class EcoAppOpenAdListener {

    /**
     *  Đối tượng Ads sẽ call ngay sau khi load thành công
     *  @param ecoAppOpenAd app open ad
     */
    open fun onAdLoaded(ecoAppOpenAd: EcoAppOpenAd) {}

    /**
     *  Đối tượng Ads sẽ call khi load thất bại
     *  @param error error load ad
     */
    open fun onAdFailToLoad(error: String) {}
}
