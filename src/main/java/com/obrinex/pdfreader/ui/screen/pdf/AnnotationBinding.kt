/*
 * Tints a view's background gray when its color matches the selected color, and transparent
 * otherwise. @JvmStatic lets Java call the extension as a static method.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.obrinex.pdfreader.R

object AnnotationBinding {
    @JvmStatic
   public  fun View.setBgSelected(selectedColor: Int?, colorAnData: Int?) {
        // Two nulls count as equal, so the gray tint also applies when both values are null.
        if (colorAnData == selectedColor) {
            this.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.color_8C8C8C))
        } else {
            this.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.transparent))
        }
    }
}
