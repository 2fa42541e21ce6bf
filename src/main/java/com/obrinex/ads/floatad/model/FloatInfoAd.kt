/*
 * Open base class that holds the tracking link shared by the float ad payload classes.
 */
package com.obrinex.ads.floatad.model

open class FloatInfoAd(
    val linkTracking: String,
)
