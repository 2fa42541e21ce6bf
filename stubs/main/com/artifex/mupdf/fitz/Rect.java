// Stand-in for MuPDF's com.artifex.mupdf.fitz.Rect (native MuPDF, no JVM build): a rectangle in
// page space (points, origin at the top left, y down).
package com.artifex.mupdf.fitz;

public class Rect {
    public float x0, y0, x1, y1;

    public Rect(float x0, float y0, float x1, float y1) {
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
    }

    @Override
    public String toString() {
        return "[" + x0 + " " + y0 + " " + x1 + " " + y1 + "]";
    }
}
