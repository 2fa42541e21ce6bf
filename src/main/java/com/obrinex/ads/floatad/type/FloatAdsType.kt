/*
 * Maps each float ad layout kind to its string key.
 */
package com.obrinex.ads.floatad.type

enum class FloatAdsType(val type: String) {
    ICON("icon"), ICON_HEADLINE("iconHeadline"), IMAGE("image")
}
