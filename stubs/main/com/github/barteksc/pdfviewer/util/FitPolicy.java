// Stand-in for android-pdf-viewer's com.github.barteksc.pdfviewer.util.FitPolicy (the widget runs
// on native pdfium; see PDFView).
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
