// Stand-in for the MuPDF viewer module's com.artifex.mupdfdemo.ReaderView (native MuPDF; see
// MuPDFCore): a plain view group that shows the adapter's view of the displayed page, filling it.
package com.artifex.mupdfdemo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * MuPDF's ReaderView is an adapter view that keeps the neighbouring pages laid out and handles
 * drags, flings and pinch zoom itself. This stub shows only the current page's view, with no
 * gestures or zoom.
 */
public class ReaderView extends FrameLayout {
    public abstract static class ViewMapper {
        public abstract void applyToView(View view);
    }

    private Adapter adapter;
    private int current;
    private View displayed;

    public ReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        setDisplayedViewIndex(current);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public int getDisplayedViewIndex() {
        return current;
    }

    public void setDisplayedViewIndex(int index) {
        if (adapter == null || adapter.getCount() == 0) {
            current = index;
            return;
        }
        current = Math.max(0, Math.min(index, adapter.getCount() - 1));
        View view = adapter.getView(current, displayed, this);
        if (view != displayed) {
            removeAllViews();
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            displayed = view;
        }
        view.invalidate();
        onMoveToChild(current);
    }

    protected void onMoveToChild(int index) {}

    public View getDisplayedView() {
        return displayed;
    }

    public void applyToChildren(ViewMapper mapper) {
        for (int i = 0; i < getChildCount(); i++) mapper.applyToView(getChildAt(i));
    }

    public void moveToNext() {
        setDisplayedViewIndex(current + 1);
    }

    public void moveToPrevious() {
        setDisplayedViewIndex(current - 1);
    }
}
