// Stand-in for android-pdf-viewer's com.github.barteksc.pdfviewer.listener.OnTouchListener (the widget runs on native pdfium; see PDFView).
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

/** The app's build of the widget hands every touch event to this. */
public interface OnTouchListener {
    void onTouch(MotionEvent event);
}
