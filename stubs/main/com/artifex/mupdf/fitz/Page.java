// Stand-in for MuPDF's com.artifex.mupdf.fitz.Page (native MuPDF, no JVM build).
package com.artifex.mupdf.fitz;

public abstract class Page {
    public abstract Rect getBounds();
}
