// Stand-in for android-pdf-viewer's com.github.barteksc.pdfviewer.listener.OnTapListener (the widget runs on native pdfium; see PDFView).
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {
    boolean onTap(MotionEvent e);
}
