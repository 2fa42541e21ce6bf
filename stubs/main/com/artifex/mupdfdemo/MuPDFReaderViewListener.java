// Stand-in for the app's MuPDF viewer module: com.artifex.mupdfdemo.MuPDFReaderViewListener, the
// finger moves and lifts on MuPDFReaderView while selecting or drawing (native MuPDF; see MuPDFCore).
package com.artifex.mupdfdemo;

import android.view.MotionEvent;

public interface MuPDFReaderViewListener {
    void onMoveAction(MotionEvent event);

    void onUpAction();

    void onTextAnnotationSelected(int position);
}
