/*
 * A text view that gives itself the tvSize id on construction, whether built in code or inflated
 * from XML.
 */
package com.obrinex.ads.listapplite

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.obrinex.ads.R

class EcoAppSizeView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    AppCompatTextView(context, attrs) {
    init {
        id=R.id.tvSize
    }
}
