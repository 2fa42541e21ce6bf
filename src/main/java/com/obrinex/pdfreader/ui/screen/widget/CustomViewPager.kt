/*
 * ViewPager whose swiping can be turned off with isPagingEnabled. When it is false, both touch
 * hooks return false without calling the superclass, so the pager neither intercepts nor handles
 * drags. When it is true, an IllegalArgumentException from the superclass is caught and the event
 * counts as unhandled.
 */
package com.obrinex.pdfreader.ui.screen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {

    var isPagingEnabled = true

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return isPagingEnabled && try {
            super.onInterceptTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            false
        }
    }
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return isPagingEnabled && try {
            super.onTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
