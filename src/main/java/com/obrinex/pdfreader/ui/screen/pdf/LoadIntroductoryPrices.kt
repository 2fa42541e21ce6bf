/*
 * Looks up a subscription's product details and turns the pricing phases of its offers into
 * display values, which go to a callback on the main thread. An offer with more than one phase is
 * read as introductory (a free trial or a discounted price); a single-phase offer supplies the
 * regular price. Later offers overwrite values set by earlier ones, and the cycle text comes from
 * whichever offer was read last. Nothing is delivered when the lookup returns null.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import com.android.billingclient.api.ProductDetails
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.ui.screen.iap.formatDayTrial
import com.obrinex.pdfreader.utils.IAPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Must be called from a coroutine; the lookup runs on the caller's dispatcher, and only the
 * parsing and callback move to Main.
 */
internal suspend fun PdfActivity.loadIntroductoryPrices(
    keyPremium: String,
    introductoryPriceInvoke: (
        description: String,
        originalPrice: Long,
        priceText: String,
        introductoryPrice: Long,
        introPriceText: String,
        introCycleText: String
    ) -> Unit
) {
    IAPUtils.getInstance().getSubscriptionById(keyPremium)?.let { productDetails ->
        withContext(Dispatchers.Main) {
            // Any field that no offer sets keeps its default, e.g. an empty description when no
            // first phase is free.
            var description = ""
            var priceText = ""
            var originalPrice = 0L
            var introductoryPrice = 0L
            var introPriceText = ""
            var introCycleText = ""

            productDetails.subscriptionOfferDetails?.forEach {
                // Only the first phase of each offer is inspected, and the phase list must be
                // non-empty because index 0 is read unconditionally.
                val pricingPhase = it.pricingPhases.pricingPhaseList[0]
                val billingPeriod = pricingPhase.billingPeriod
                if (it.pricingPhases.pricingPhaseList.size > 1) {
                    // The unit comes from the last character of the ISO 8601 billing period, e.g.
                    // P1M gives the lowercased month string; an unrecognised unit gives an empty
                    // string.
                    introCycleText = when (billingPeriod.last()) {
                        'D' -> resources.getString(R.string.day).lowercase()
                        'W' -> resources.getString(R.string.week_iap).lowercase()
                        'M' -> resources.getString(R.string.month_iap).lowercase()
                        'Y' -> resources.getString(R.string.year_iap).lowercase()
                        else -> ""
                    }
                    // A zero-price first phase counts as a free trial described from its period. A
                    // priced first phase with a nonzero cycle count becomes the introductory
                    // price.
                    if (pricingPhase.priceAmountMicros == 0L) {
                        description = formatDayTrial(billingPeriod)
                    } else if (pricingPhase.billingCycleCount != 0) {
                        // Amounts are in micros, e.g. 1990000 stands for 1.99 in the product's
                        // currency.
                        introductoryPrice = pricingPhase.priceAmountMicros
                        introPriceText = pricingPhase.formattedPrice
                    }
                } else {
                    introCycleText = when (billingPeriod.last()) {
                        'D' -> resources.getString(R.string.day).lowercase()
                        'W' -> resources.getString(R.string.week_iap).lowercase()
                        'M' -> resources.getString(R.string.month_iap).lowercase()
                        'Y' -> resources.getString(R.string.year_iap).lowercase()
                        else -> ""
                    }
                    // A single-phase offer is taken as the recurring base price.
                    originalPrice = pricingPhase.priceAmountMicros
                    priceText = pricingPhase.formattedPrice
                }
            }
            // This call sits inside the Main context, so the callback may update views directly.
            introductoryPriceInvoke.invoke(
                description,
                originalPrice,
                priceText,
                introductoryPrice,
                introPriceText,
                introCycleText
            )
        }
    }
}
