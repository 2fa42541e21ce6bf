// Stand-in for MuPDF's com.artifex.mupdf.fitz.Document (native MuPDF, no JVM build): opens a PDF
// with Apache PDFBox.
package com.artifex.mupdf.fitz;

public abstract class Document {
    public static Document openDocument(String filename) {
        return new PDFDocument(filename);
    }

    public abstract boolean authenticatePassword(String password);

    public abstract Page loadPage(int number);

    public abstract void destroy();
}
