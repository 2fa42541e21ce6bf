/*
 * Sends the analytics event for an action on the PDF file list, chosen by a tab key of "RECENT",
 * "ALL" or "FAVORITE", through the fragment's analyticsManager. A key that has no event for that
 * action, or any unknown key, sends nothing, so a caller can pass the key without checking it
 * first.
 */
package com.obrinex.pdfreader.extension

import com.obrinex.pdfreader.tracking.EventManager
import com.obrinex.pdfreader.ui.screen.main.fragment.FragmentPdfFile

/**
 * This reads the fragment's own filler property, unlike the other functions here, which take the
 * key as a parameter; an empty "ALL" list sends no event.
 */
fun FragmentPdfFile.trackingEmpty() {
    when (filler) {
        "RECENT" -> analyticsManager.trackEvent(EventManager.mainRecentEmpty())
        "ALL" -> {}
        "FAVORITE" -> analyticsManager.trackEvent(EventManager.mainFavoriteEmptyShow())
        else -> {}
    }
}

/**
 * The filler parameter shadows the fragment's property of the same name, so the caller's key picks
 * the event rather than the fragment's state.
 */
fun FragmentPdfFile.trackingClickPdf(filler: String) {
    when (filler) {
        "RECENT" -> analyticsManager.trackEvent(EventManager.mainRecentFileClick())
        "ALL" -> analyticsManager.trackEvent(EventManager.mainAllFilesFileClick())
        "FAVORITE" -> analyticsManager.trackEvent(EventManager.mainFavoriteFileClick())
        else -> {}
    }
}

/**
 * Only the "ALL" key records the more-button event.
 */
fun FragmentPdfFile.trackingMoreFile(filler: String) {
    when (filler) {
        "RECENT" -> {}
        "ALL" -> analyticsManager.trackEvent(EventManager.mainBtnMore())
        "FAVORITE" -> {}
        else -> {}
    }
}

/**
 * For "ALL", a true isFavorite sends the add-favourite event and false sends the remove event; the
 * other keys send neither.
 */
fun FragmentPdfFile.trackingFavoritePdf(filler: String, isFavorite: Boolean) {
    when (filler) {
        "RECENT" -> {}
        "ALL" -> if (isFavorite) {
            analyticsManager.trackEvent(EventManager.mainBtnAddFavClick())
        } else {
            analyticsManager.trackEvent(EventManager.mainRemoveFavClick())
        }
        "FAVORITE" -> {}
        else -> {}
    }
}
