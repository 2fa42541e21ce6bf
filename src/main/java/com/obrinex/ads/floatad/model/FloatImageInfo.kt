/*
 * Float ad payload that holds a single image URL and the tracking link.
 */
package com.obrinex.ads.floatad.model

class FloatImageInfo(
    val imageUrl: String,
    linkTracking: String
) : FloatInfoAd(linkTracking)
