/*
 * Computes the floating cross-promotion view's position from layout bounds.
 */
package com.obrinex.pdfreader.ui.screen.main

import android.graphics.PointF

class LoadCrossAdsFloatPosition(private val activity: MainActivity) :
    (Int, Int, Int, Int) -> PointF {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int): PointF {
        // While a banner is open, the float is hidden first.
        if (activity.isBannerOpening) {
            activity. hideCrossFloat()
        }
        // top multiplies first: left 0, top 100, right 300, bottom 500 gives (300, 370).
        return PointF((right - left).toFloat(), bottom - top * 1.3f)
    }
}
