/*
 * LinearLayoutManager in its default vertical orientation that reports no support for predictive
 * item animations, so RecyclerView skips the extra pre-layout pass.
 */
package com.obrinex.pdfreader.ui.screen.widget

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
