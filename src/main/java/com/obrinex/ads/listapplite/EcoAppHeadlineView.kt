/*
 * A text view that gives itself the tvHeadline id whenever it is constructed.
 */
package com.obrinex.ads.listapplite

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.obrinex.ads.R

class EcoAppHeadlineView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    AppCompatTextView(context, attrs) {
    init {
        // This runs after the superclass has read attrs, so it replaces any android:id given in
        // XML.
        id=R.id.tvHeadline
    }
}
