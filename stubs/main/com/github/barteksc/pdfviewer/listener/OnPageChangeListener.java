// Stand-in for android-pdf-viewer's com.github.barteksc.pdfviewer.listener.OnPageChangeListener (the widget runs on native pdfium; see PDFView).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
