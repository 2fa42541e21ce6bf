/*
 * A text view that gives itself the tvRate id on construction, replacing any id given in XML.
 */
package com.obrinex.ads.listapplite

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.obrinex.ads.R

class EcoAppRatingView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    AppCompatTextView(context, attrs) {
    private var fontId:Int = 0
    private var textSize:Float = 0f
    private var textColor:Int = Color.BLACK
    init {
        // This is set after the superclass constructor reads attrs, so this id is the one kept.
        id=R.id.tvRate
    }
}
