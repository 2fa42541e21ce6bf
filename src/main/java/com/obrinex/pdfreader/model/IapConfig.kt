package com.obrinex.pdfreader.model

/**
 * One plan of the paywall: its product id, type ("lifetime" or a subscription), billing period,
 * and the title shown when isShowTitle.
 */
data class IapConfig(
    var productID: String? = null,
    var type: String? = null,
    var time: String? = null,
    var title: String? = null,
    var isHighLight: Boolean = false,
    var isShowTitle: Boolean = false
)
