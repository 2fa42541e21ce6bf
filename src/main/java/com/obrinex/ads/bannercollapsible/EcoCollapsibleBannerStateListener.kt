package com.obrinex.ads.bannercollapsible

/**
 * Every callback is a no-op by default, so subclasses override only what they need.
 */
open class EcoCollapsibleBannerStateListener {
    open fun onCollapse() {}

    open fun onExpand() {}
}
