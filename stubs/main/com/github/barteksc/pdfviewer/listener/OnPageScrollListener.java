// Stand-in for android-pdf-viewer's com.github.barteksc.pdfviewer.listener.OnPageScrollListener (the widget runs on native pdfium; see PDFView).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
