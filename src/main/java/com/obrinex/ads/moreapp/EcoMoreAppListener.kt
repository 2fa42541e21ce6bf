/*
 * Lets callers receive the tracking link when the CTA is clicked; by default nothing happens.
 */
package com.obrinex.ads.moreapp

interface EcoMoreAppListener {
    fun onCtaClicked(linkTracking: String) {}
}
