/*
 * Button whose init sets id R.id.btnNativeCta after the base constructor has run, so any id from
 * XML is replaced.
 */
package com.obrinex.ads.nativead.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.obrinex.ads.R

class EcoNativeCtaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {
    init {
        id = R.id.btnNativeCta
    }
}
