// Stand-in for the MuPDF viewer module's com.artifex.mupdfdemo.Annotation (native MuPDF; see
// MuPDFCore): an annotation's type and its rectangle in page points (origin at the top left).
package com.artifex.mupdfdemo;

import android.graphics.RectF;

public class Annotation extends RectF {
    public enum Type {
        TEXT, LINK, FREETEXT, LINE, SQUARE, CIRCLE, POLYGON, POLYLINE, HIGHLIGHT, UNDERLINE, SQUIGGLY,
        STRIKEOUT, STAMP, CARET, INK, POPUP, FILEATTACHMENT, SOUND, MOVIE, WIDGET, SCREEN, PRINTERMARK,
        TRAPNET, WATERMARK, A3D, UNKNOWN
    }

    public final Type type;

    public Annotation(float left, float top, float right, float bottom, Type type) {
        super(left, top, right, bottom);
        this.type = type;
    }
}
