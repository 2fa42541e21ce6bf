/*
 * Text view that gives itself the tvTitle id when it is created, so lookups by that id find it.
 */
package com.obrinex.ads.listapplite

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.obrinex.ads.R

class EcoAppTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null): AppCompatTextView(context,attrs) {
    init {
        id = R.id.tvTitle
    }
}
