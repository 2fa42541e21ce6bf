package com.obrinex.ads.slidebanner.listener

/**
 * The side sheet's state changes. Empty open defaults, so listeners override only what they need.
 */
open class EcoSlideEventListener {
    open fun onSideSheetDragging() {}
    open fun onSideSheetSettle() {}
    open fun onSideSheetExpand() {}
    open fun onSideSheetHidden() {}
}
