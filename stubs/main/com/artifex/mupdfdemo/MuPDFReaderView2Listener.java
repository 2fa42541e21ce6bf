// Stand-in for the app's MuPDF viewer module: com.artifex.mupdfdemo.MuPDFReaderView2Listener, taps
// and page moves on MuPDFReaderView (native MuPDF; see MuPDFCore).
package com.artifex.mupdfdemo;

import android.graphics.RectF;
import android.view.MotionEvent;

public interface MuPDFReaderView2Listener {
    void onMoveToChild(int index);

    void onTapMainDocArea();

    void onDocMotion();

    void onHit(Hit item, MotionEvent event, RectF rect);
}
