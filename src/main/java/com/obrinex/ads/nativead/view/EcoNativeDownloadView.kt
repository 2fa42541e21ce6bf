/*
 * Text view that always ends up with id R.id.tvNativeDownload, because init runs after the XML
 * attributes are applied.
 */
package com.obrinex.ads.nativead.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.obrinex.ads.R

class EcoNativeDownloadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        id = R.id.tvNativeDownload
    }
}
