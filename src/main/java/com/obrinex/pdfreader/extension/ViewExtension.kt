package com.obrinex.pdfreader.extension

import android.view.View
import android.view.ViewGroup

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Clicks within 750 ms of the last accepted one are dropped (SafeClickListener).
 */
fun View.singleClick(action: (View) -> Unit) {
    setOnClickListener(SafeClickListener(onSafeCLick = action))
}

fun View.click(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

/**
 * Sets the margins in pixels; a view whose layout params carry no margins is left as it is.
 */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(left, top, right, bottom)
        requestLayout()
    }
}
