/*
 * Image view whose init assigns R.id.ivNativeIcon after the base constructor, replacing any id set
 * through XML attributes.
 */
package com.obrinex.ads.nativead.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.obrinex.ads.R

class EcoNativeIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    init {
        id = R.id.ivNativeIcon
    }
}
