/*
 * Holds the ad identifiers as compile-time string constants, named by placement. The first group
 * are AdMob ad unit ids; the second group are digit strings for the cross banner. Because they are
 * const val, each value is inlined where it is used, so a change needs those callers recompiled.
 */
package com.obrinex.pdfreader.utils.ads

object ConstansAds {
        const val ID_ADS_OPEN_BACK_APP ="YOUR_ADMOB_AD_UNIT_ID_ADS_OPEN_BACK_APP"
        const val ID_APP_OPEN_ADS_SPLASH ="YOUR_ADMOB_AD_UNIT_ID_APP_OPEN_ADS_SPLASH"
        const val ID_BANNER_MAIN ="YOUR_ADMOB_AD_UNIT_ID_BANNER_MAIN"
        const val ID_INTER_BACK_FILE ="YOUR_ADMOB_AD_UNIT_ID_INTER_BACK_FILE"
        const val ID_INTER_BACK_FILE_OUTSIZE ="YOUR_ADMOB_AD_UNIT_ID_INTER_BACK_FILE_OUTSIZE"
        const val ID_INTER_PAYWALL ="YOUR_ADMOB_AD_UNIT_ID_INTER_PAYWALL"
        const val ID_INTER_PAYWALL_OUTSIDE ="YOUR_ADMOB_AD_UNIT_ID_INTER_PAYWALL_OUTSIDE"
        const val ID_INTER_READ_FILE ="YOUR_ADMOB_AD_UNIT_ID_INTER_READ_FILE"
        const val ID_BANNER_READ_FILE ="YOUR_ADMOB_AD_UNIT_ID_BANNER_READ_FILE"
        const val ID_INTER_PDF_OPEN_FROM_CONVERT ="YOUR_ADMOB_AD_UNIT_ID_INTER_PDF_OPEN_FROM_CONVERT"
        const val ID_COLLAPSE_BANNER_READ_FILE ="YOUR_ADMOB_AD_UNIT_ID_COLLAPSE_BANNER_READ_FILE"
        const val ID_INTER_PDF_EXTRACT_TEXT="YOUR_ADMOB_AD_UNIT_ID_INTER_PDF_EXTRACT_TEXT"

        /**
         * Kept as String to match String id parameters such as crossId in BannerAdsUtils.
         */
        const val ID_CROSS_DEFAULT ="156"
        const val ID_CROSS_APP_OPEN_BACK  ="175"
        const val ID_CROSS_APP_OPEN_SPLASH ="169"
        const val ID_CROSS_BANNER_MAIN ="170"
        const val ID_CROSS_BANNER_COLLAPSE_PDF ="171"
        const val ID_CROSS_INTER_CLICK_FILE ="172"
        const val ID_CROSS_INTER_BACK_PDF="173"
        const val ID_CROSS_INTER_BACK_OUTSIDE="174"
        const val ID_CROSS_FLOATING="176"
        const val ID_CROSS_MORE_APP="177"
        const val ID_CROSS_LIST_APP_LITE="178"
        const val ID_CROSS_INTER_PAYWALL="247"
        const val ID_CROSS_INTER_PAYWALL_OUTSIDE="248"
        const val ID_CROSS_BANNER_PDF="246"
        const val ID_CROSS_INTER_CONVERT_TO_PDF="249"
        const val ID_CROSS_INTER_PDF_EXTRACT_TEXT="250"
}
