package com.obrinex.pdfreader.extension

import com.obrinex.pdfreader.ui.screen.pdf.PdfActivity

/**
 * A non-null uri or isOutSource counts as out of app. The page is sent as text.
 */
fun PdfActivity.trackingOutInShow(page: Int) {
    if (uri != null || isOutSource) {
        analyticsManager.trackEvent("ReadPDFSCR_OutApp_Show", "PageOut", page.toString())
    } else {
        analyticsManager.trackEvent("ReadPDFSCR_InApp_Show", "PageIn", page.toString())
    }
}
