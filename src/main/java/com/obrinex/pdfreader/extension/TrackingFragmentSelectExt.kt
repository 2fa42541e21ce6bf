/*
 * Records analytics events for actions on the file selection screen, choosing a recent, favourite
 * or all-files variant of each event. Each function reads the header label binding.txtName at call
 * time and compares it with the recent_file and favorite string resources, so the mode comes from
 * what the label shows rather than from a parameter. Text that matches neither resource, including
 * an empty label, falls to the all-files event. Each call sends exactly one event through
 * analyticsManager.
 */
package com.obrinex.pdfreader.extension

import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.tracking.EventManager
import com.obrinex.pdfreader.ui.screen.main.fragment.FragmentSelectFile

/**
 * The label must already show the mode's title when this runs, or the all-files show event is sent
 * instead.
 */
fun FragmentSelectFile.trackingMainSelect() {
    val text = binding.txtName.text
    when {
        // Recent is tested before favourite, so if both resources held the same text the recent
        // event would be sent.
        text == getString(R.string.recent_file) -> {
            analyticsManager.trackEvent(EventManager.recentSelectShow())
        }
        text == getString(R.string.favorite) -> {
            analyticsManager.trackEvent(EventManager.favoriteSelectShow())
        }
        else -> {
            analyticsManager.trackEvent(EventManager.allFileSelectShow())
        }
    }
}

/**
 * Sends the back-button event for the mode the label shows.
 */
fun FragmentSelectFile.trackingBack() {
    val text = binding.txtName.text
    when {
        text == getString(R.string.recent_file) -> {
            analyticsManager.trackEvent(EventManager.recentSelectBtnBackClick())
        }
        text == getString(R.string.favorite) -> {
            analyticsManager.trackEvent(EventManager.favoriteSelectBtnBackClick())
        }
        else -> {
            analyticsManager.trackEvent(EventManager.allFileSelectBack())

        }
    }
}

/**
 * Only sends the delete event and performs no deletion itself, so the caller must still do the
 * removal.
 */
fun FragmentSelectFile.trackingDelete() {
    val text = binding.txtName.text
    when {
        text == getString(R.string.recent_file) -> {
            analyticsManager.trackEvent(EventManager.recentSelectBtnRemoveClick())
        }
        text == getString(R.string.favorite) -> {
            analyticsManager.trackEvent(EventManager.favoriteSelectBtnRemoveClick())
        }
        else -> {
            analyticsManager.trackEvent(EventManager.allFileSelectDelete())
        }
    }
}

/**
 * Sends the delete-all event for the mode shown; an unmatched label sends the all-files variant.
 */
fun FragmentSelectFile.trackingDeleteAll() {
    val text = binding.txtName.text
    when {
        text == getString(R.string.recent_file) -> {
            analyticsManager.trackEvent(EventManager.mainRecentBtnDelSelectAllClick())
        }
        text == getString(R.string.favorite) -> {
            analyticsManager.trackEvent(EventManager.favoriteSelectBtnDelAllClick())
        }
        else -> {
            analyticsManager.trackEvent(EventManager.allFileSelectBtnDelAll())
        }
    }
}

/**
 * Sends the share event for the current mode, using the same three-way label test as the other
 * functions.
 */
fun FragmentSelectFile.trackingShare() {
    val text = binding.txtName.text
    when {
        text == getString(R.string.recent_file) -> {
            analyticsManager.trackEvent(EventManager.recentSelectBtnShareClick())
        }
        text == getString(R.string.favorite) -> {
            analyticsManager.trackEvent(EventManager.favoriteSelectBtnShareClick())
        }
        else -> {
            analyticsManager.trackEvent(EventManager.allFileSelectShare())
        }
    }
}

/**
 * Sends the select-all event for the mode shown in the label.
 */
fun FragmentSelectFile.trackingSelectAll() {
    val text = binding.txtName.text
    when {
        text == getString(R.string.recent_file) -> {
            analyticsManager.trackEvent(EventManager.recentSelectBtnSelectAllClick())
        }
        text == getString(R.string.favorite) -> {
            analyticsManager.trackEvent(EventManager.favoriteSelectBtnSelecteAllClick())
        }
        else -> {
            analyticsManager.trackEvent(EventManager.allFileSelectBtnSelectAll())
        }
    }
}

/**
 * Called for a ticked box; it pairs with trackUnTicked, which makes the same mode test, so both
 * always report the same mode for one label text.
 */
fun FragmentSelectFile.trackTicked() {
    val text = binding.txtName.text
    when {
        text == getString(R.string.recent_file) -> {
            analyticsManager.trackEvent(EventManager.recentSelectBoxTickedClick())
        }
        text == getString(R.string.favorite) -> {
            analyticsManager.trackEvent(EventManager.favoriteSelectBtnTickedClick())
        }
        else -> {
            analyticsManager.trackEvent(EventManager.allFileSelectTickBox())
        }
    }
}

/**
 * Sends the untick counterpart of trackTicked for the mode shown.
 */
fun FragmentSelectFile.trackUnTicked() {
    val text = binding.txtName.text
    when {
        text == getString(R.string.recent_file) -> {
            analyticsManager.trackEvent(EventManager.recentSelectBoxUnTickedClick())
        }
        text == getString(R.string.favorite) -> {
            analyticsManager.trackEvent(EventManager.favoriteSelectBtnUnTickedClick())
        }
        else -> {
            analyticsManager.trackEvent(EventManager.allFileSelectUnTickBox())
        }
    }
}
