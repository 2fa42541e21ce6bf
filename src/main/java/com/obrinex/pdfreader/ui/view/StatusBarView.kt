package com.obrinex.pdfreader.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.obrinex.pdfreader.utils.Util

/**
 * A spacer as tall as the status bar, for screens drawn edge to edge.
 */
class StatusBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), Util.getStatusBarHeight(context))
    }
}
