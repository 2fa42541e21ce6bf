// Stand-in for pdfium-android's com.shockwave.pdfium.PdfDocument (native handle of an open
// document): holds the Apache PDFBox document.
package com.shockwave.pdfium;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfDocument {
    final PDDocument doc;

    public PdfDocument(PDDocument doc) {
        this.doc = doc;
    }

    /** The PDFBox document behind this handle, for the other stand-ins. */
    public PDDocument getDocument() {
        return doc;
    }
}
