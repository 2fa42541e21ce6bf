// Stand-in for MuPDF's com.artifex.mupdf.fitz.DefaultAppearance (native MuPDF, no JVM build):
// font, size and colour of a free text annotation.
package com.artifex.mupdf.fitz;

public class DefaultAppearance {
    public String font;
    public float size;
    public float[] color;
}
