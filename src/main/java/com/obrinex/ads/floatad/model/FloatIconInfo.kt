/*
 * Float ad payload that carries an icon URL plus the inherited tracking link.
 */
package com.obrinex.ads.floatad.model

class FloatIconInfo(
    val iconUrl: String,
    linkTracking: String,
) : FloatInfoAd(linkTracking)
