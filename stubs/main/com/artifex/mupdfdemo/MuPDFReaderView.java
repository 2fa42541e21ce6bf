// Stand-in for the MuPDF viewer module's com.artifex.mupdfdemo.MuPDFReaderView (native MuPDF; see
// MuPDFCore), with the app's additions (listeners, lockInteraction, setDisableSelect): takes the
// touches of the displayed page. Viewing: a tap selects the annotation under it (onHit) or reports
// a tap on the page; a swipe turns the page unless interaction is locked. Selecting: a drag
// selects text. Drawing: a drag draws a stroke. Moves and lifts go to the motion listener.
package com.artifex.mupdfdemo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class MuPDFReaderView extends ReaderView {
    public enum Mode {
        Viewing, Selecting, Drawing
    }

    private Mode mode = Mode.Viewing;
    private boolean locked, disableSelect;
    private MuPDFReaderView2Listener listener;
    private MuPDFReaderViewListener listenerMotion;
    private float downX, downY;
    private boolean moved;

    public MuPDFReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    /** Keeps the displayed page: swipes no longer turn it. */
    public void lockInteraction() {
        locked = true;
    }

    public void setDisableSelect(boolean disableSelect) {
        this.disableSelect = disableSelect;
    }

    public void setListener(MuPDFReaderView2Listener listener) {
        this.listener = listener;
    }

    public void setListenerMotion(MuPDFReaderViewListener listenerMotion) {
        this.listenerMotion = listenerMotion;
    }

    @Override
    protected void onMoveToChild(int index) {
        if (listener != null) listener.onMoveToChild(index);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!(getDisplayedView() instanceof MuPDFView)) return false;
        MuPDFView page = (MuPDFView) getDisplayedView();
        float x = event.getX() - page.getLeft(), y = event.getY() - page.getTop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                if (mode == Mode.Drawing) page.startDraw(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                moved |= Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!moved) return true;
                if (mode == Mode.Selecting && !disableSelect) page.selectText(downX, downY, x, y);
                else if (mode == Mode.Drawing) page.continueDraw(x, y);
                else if (listener != null) listener.onDocMotion();
                if (mode != Mode.Viewing && listenerMotion != null) listenerMotion.onMoveAction(event);
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == Mode.Viewing) {
                    if (!moved) tap(page, x, y, event);
                    else if (!locked && Math.abs(x - downX) > Math.abs(y - downY)) {
                        if (x < downX) moveToNext();
                        else moveToPrevious();
                    }
                }
                if (mode != Mode.Viewing && listenerMotion != null) listenerMotion.onUpAction();
                return true;
            default:
                return true;
        }
    }

    private void tap(MuPDFView page, float x, float y, MotionEvent event) {
        Hit hit = page.passClickEvent(x, y);
        if (listener == null) return;
        if (hit == Hit.Nothing) listener.onTapMainDocArea();
        listener.onHit(hit, event, page.selectedRect());
    }
}
