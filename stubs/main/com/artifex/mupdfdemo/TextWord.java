// Stand-in for the MuPDF viewer module's com.artifex.mupdfdemo.TextWord (native MuPDF; see
// MuPDFCore): a word of a page's text and its box in page points (origin at the top left).
package com.artifex.mupdfdemo;

import android.graphics.RectF;

public class TextWord extends RectF {
    public String w = "";

    public void add(String text, RectF box) {
        w += text;
        if (isEmpty()) set(box);
        else union(box);
    }
}
