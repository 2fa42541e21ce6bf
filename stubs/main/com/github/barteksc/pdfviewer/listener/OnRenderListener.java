// Stand-in for android-pdf-viewer's com.github.barteksc.pdfviewer.listener.OnRenderListener (the widget runs on native pdfium; see PDFView).
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages);
}
