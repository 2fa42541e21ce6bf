// Stand-in for android-pdf-viewer's com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle (the
// widget runs on native pdfium; see PDFView): a page number label at the side of the view that
// follows the scroll position and, when dragged, scrolls the document; the app's build reports
// its use to a CallbackTracking.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.github.barteksc.pdfviewer.PDFView;

public class DefaultScrollHandle extends TextView implements ScrollHandle {
    private final CallbackTracking tracking;
    private PDFView pdfView;
    private float position;

    public DefaultScrollHandle(Context context) {
        this(context, (CallbackTracking) null);
    }

    public DefaultScrollHandle(Context context, CallbackTracking tracking) {
        super(context);
        this.tracking = tracking;
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(0xFFDDDDDD);
        setPadding(12, 6, 12, 6);
    }

    @Override
    public void setupLayout(PDFView pdfView) {
        this.pdfView = pdfView;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(pdfView.isSwipeVertical() ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_BOTTOM);
        pdfView.addView(this, lp);
    }

    @Override
    public void destroyLayout() {
        if (pdfView != null) pdfView.removeView(this);
    }

    /**
     * This handle stays visible after each scroll; the library's handle hides itself about a
     * second after scrolling stops.
     */
    @Override
    public void setScroll(float position) {
        if (tracking != null && position != this.position) {
            if (position < this.position) tracking.onScrollUp(position);
            else tracking.onScrollDown(position);
        }
        this.position = position;
        if (pdfView == null) return;
        if (pdfView.isSwipeVertical()) setTranslationY(position * Math.max(0, pdfView.getHeight() - getHeight()));
        else setTranslationX(position * Math.max(0, pdfView.getWidth() - getWidth()));
    }

    @Override
    public void setPageNum(int pageNum) {
        setText(String.valueOf(pageNum));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pdfView == null) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && tracking != null) tracking.onTouchView();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float p = pdfView.isSwipeVertical() ? event.getRawY() / Math.max(1, pdfView.getHeight())
                    : event.getRawX() / Math.max(1, pdfView.getWidth());
            pdfView.setPositionOffset(Math.max(0, Math.min(1, p)));
        }
        return true;
    }
}
