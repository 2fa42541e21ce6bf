/*
 * Shows one-based share progress, so index 0 of 5 displays as 1 of 5. Finishing hands the URIs to
 * shareBitmap, then hides the overlay.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.net.Uri
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.extension.gone

internal fun PdfActivity.showShareImageProgress(index: Int, pageCount: Int) {
    binding.tvProgress.text = getString(
        R.string.processing_image, (index + 1).toString(), pageCount.toString()
    )
}

internal fun PdfActivity.finishShareAsImage(listUri: ArrayList<Uri>) {
    shareBitmap(listUri)
    binding.layoutLoading.gone()
}
