// Stand-in for android-pdf-viewer's com.github.barteksc.pdfviewer.listener.OnScaleListener (the widget runs on native pdfium; see PDFView).
package com.github.barteksc.pdfviewer.listener;

import android.view.ScaleGestureDetector;

/** The app's build of the widget reports pinch zoom through this. */
public interface OnScaleListener {
    void onScale(ScaleGestureDetector detector);

    void onScaleBegin(ScaleGestureDetector detector);

    void onScaleEnd(ScaleGestureDetector detector);
}
