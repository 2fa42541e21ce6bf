/*
 * An image view that gives itself the ivIcon id on construction, whether built in code or inflated
 * from XML.
 */
package com.obrinex.ads.listapplite

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.obrinex.ads.R

class EcoAppIconView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    init {
        id=R.id.ivIcon
    }
}
