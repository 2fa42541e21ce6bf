// Stand-in for android-pdf-viewer's com.github.barteksc.pdfviewer.listener.FileLoadCallback (the widget runs on native pdfium; see PDFView).
package com.github.barteksc.pdfviewer.listener;

import com.shockwave.pdfium.PdfDocument;

/** The app's build of the widget reports the loaded document (or the failure) through this. */
public interface FileLoadCallback {
    void onLoadComplete(PdfDocument pdfDoc, int nbPages);

    void onLoadError(Throwable t, PdfDocument document);
}
