/*
 * Float ad payload that pairs an icon URL and a title with a tracking link.
 */
package com.obrinex.ads.floatad.model

class FloatIconTitleInfo(
    val iconUrl: String,
    val title: String,
    linkTracking: String
) : FloatInfoAd(linkTracking)
