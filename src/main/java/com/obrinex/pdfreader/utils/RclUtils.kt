package com.obrinex.pdfreader.utils

import androidx.recyclerview.widget.RecyclerView

object RclUtils {
    /**
     * Drops the item animator, so list updates redraw without the change blink.
     */
    fun clearAnimationRcl(rcl: RecyclerView) {
        rcl.itemAnimator = null
    }
}
