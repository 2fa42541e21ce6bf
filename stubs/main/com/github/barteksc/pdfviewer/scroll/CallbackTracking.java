// Stand-in for the app's build of android-pdf-viewer: com.github.barteksc.pdfviewer.scroll
// .CallbackTracking, how DefaultScrollHandle reports its use (the widget runs on native pdfium;
// see PDFView).
package com.github.barteksc.pdfviewer.scroll;

public interface CallbackTracking {
    void onScrollUp(float position);

    void onScrollDown(float position);

    void onTouchView();
}
