/*
 * Handles toolbar actions on the main screen. It tells which tab is showing by comparing the text
 * of binding.txtName with the recent_file and favorite string resources, and any other text counts
 * as all files. The search hook also calls checkEmpty on the fragment for the shown tab, so it
 * acts on the screen as well as tracking. The three sort and popup hooks send nothing while the
 * recent tab is shown.
 */
package com.obrinex.pdfreader.extension

import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.tracking.EventManager
import com.obrinex.pdfreader.ui.screen.main.MainActivity

/**
 * Only the all-files tab sends a search event, after its checkEmpty call; the recent and favourite
 * tabs only run checkEmpty.
 */
fun MainActivity.trackingMainSearch() {
    val text = binding.txtName.text
    when {
        text == getString(R.string.recent_file) -> {
            fragmentRecent.checkEmpty()
        }
        text == getString(R.string.favorite) -> {
            fragmentFavorite.checkEmpty()
        }
        else -> {
            fragmentAll.checkEmpty()
            analyticsManager.trackEvent(EventManager.mainAllFileSearch())
        }
    }
}

fun MainActivity.trackingMainSelect() {
    val text = binding.txtName.text
    when {
        text == getString(R.string.recent_file) -> {
            analyticsManager.trackEvent(EventManager.mainAllFileSearch())
        }
        text == getString(R.string.favorite) -> {

        }
        else -> {

        }
    }
}

/**
 * The sort-button click has separate favourite and all-files events.
 */
fun MainActivity.trackingSort() {
    val text = binding.txtName.text
    when {
        text == getString(R.string.recent_file) -> {

        }
        text == getString(R.string.favorite) -> {
            analyticsManager.trackEvent(EventManager.mainFavoriteBtnSortClick())
        }
        else -> {
            analyticsManager.trackEvent(EventManager.mainAllFileBtnSort())
        }
    }
}

/**
 * Sends the popup-dismiss event only for the favourite or all-files tab.
 */
fun MainActivity.trackingDismissPopupMenu() {
    val text = binding.txtName.text
    when {
        text == getString(R.string.recent_file) -> {

        }
        text == getString(R.string.favorite) -> {
            analyticsManager.trackEvent(EventManager.favoriteSortOutDilgClick())
        }
        else -> {
            analyticsManager.trackEvent(EventManager.allFileSortOutDilg())
        }
    }
}

/**
 * Sends the popup-shown event with the same tab test as trackingDismissPopupMenu, so a show and
 * its dismissal report the same tab.
 */
fun MainActivity.trackingPopupShow() {
    val text = binding.txtName.text
    when {
        text == getString(R.string.recent_file) -> {

        }
        text == getString(R.string.favorite) -> {
            analyticsManager.trackEvent(EventManager.favoriteSortOptShow())
        }
        else -> {
            analyticsManager.trackEvent(EventManager.allFileSortShow())
        }
    }
}
