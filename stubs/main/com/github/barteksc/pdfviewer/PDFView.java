// Stand-in for android-pdf-viewer's com.github.barteksc.pdfviewer.PDFView (it draws through native
// pdfium, which has no JVM build; the app's own build of it also has members no published build
// has: fromFile(File, FileLoadCallback), Configurator.onScale/onTouch, PDFView.Tracking,
// getFileUri). The view loads a file, uri or stream (with a password) with Apache PDFBox off the
// main thread, lays its pages out one after the other (vertically, or horizontally when swiping
// page by page), draws them from PDFBox renderings, scrolls, flings, snaps to pages, zooms, jumps
// to a page, and reports load, errors (a missing or wrong password as pdfium words it), page
// changes (a jump only the page it lands on), scroll, taps, long presses, scale and the first
// render through the listeners.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.OverScroller;
import android.widget.RelativeLayout;
import com.github.barteksc.pdfviewer.listener.FileLoadCallback;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnLongPressListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnScaleListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfBoxPages;
import com.shockwave.pdfium.PdfDocument;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.apache.pdfbox.pdmodel.PDDocument;

public class PDFView extends RelativeLayout {
    /** The app's build reports scrolling toward the start (up) and toward the end (down). */
    public interface Tracking {
        void onUpView(float positionOffset);

        void onDownView(float positionOffset);
    }

    private interface Source {
        PDDocument open(String password) throws IOException;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;
    private final OverScroller scroller;
    private final Map<Integer, Bitmap> bitmaps = new HashMap<>();
    private final Set<Integer> failedPages = new HashSet<>();
    private Configurator config;
    private PDDocument document;
    private Uri fileUri;
    private float[][] pageSizes = new float[0][];
    private float[] starts = new float[0];
    private float[] lengths = new float[0];
    private float[] crosses = new float[0];
    private float offset, crossOffset, zoom = 1f;
    private int currentPage = -1, loadId;
    private boolean nightMode, initiallyRendered;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The library also follows a tapped link through its link handler and shows or
                // hides the scroll handle on a tap. This stub only passes the tap to the listener.
                return config != null && config.onTap != null && config.onTap.onTap(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (config != null && config.onLongPress != null) config.onLongPress.onLongPress(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The library's double tap steps to a middle zoom, then to the maximum zoom, and
                // then resets. This stub only toggles between a zoom of 2.5 and 1.
                zoomAround(zoom < 1.5f ? 2.5f : 1f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                moveBy(isSwipeVertical() ? dy : dx, isSwipeVertical() ? dx : dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                float v = isSwipeVertical() ? vy : vx;
                // In the library, page fling works without page snap, and flings move across the
                // page as well. Here page fling acts only together with page snap, and a fling
                // with snap but no page fling moves nothing. A free fling scrolls only along the
                // swipe axis.
                if (config != null && config.pageSnap && config.pageFling) {
                    jumpTo(currentPage + (v < 0 ? 1 : -1), true);
                } else if (config == null || !config.pageSnap) {
                    scroller.fling(0, (int) offset, 0, (int) -v, 0, 0, 0, (int) maxOffset());
                    postInvalidateOnAnimation();
                }
                return true;
            }
        });
        scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector d) {
                if (config != null && config.onScale != null) config.onScale.onScaleBegin(d);
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoomAround(zoom * d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                if (config != null && config.onScale != null) config.onScale.onScale(d);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector d) {
                if (config != null && config.onScale != null) config.onScale.onScaleEnd(d);
            }
        });
    }

    public Configurator fromFile(File file) {
        return fromFile(file, null);
    }

    public Configurator fromFile(File file, FileLoadCallback callback) {
        return new Configurator(Uri.fromFile(file), password -> PdfBoxPages.open(file, password), callback);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri, password -> PdfBoxPages.open(
                PdfBoxPages.read(getContext().getContentResolver().openInputStream(uri)), password), null);
    }

    public Configurator fromStream(InputStream stream) {
        byte[][] bytes = new byte[1][];
        return new Configurator(null, password -> {
            if (bytes[0] == null) bytes[0] = PdfBoxPages.read(stream);
            return PdfBoxPages.open(bytes[0], password);
        }, null);
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public int getCurrentPage() {
        return Math.max(currentPage, 0);
    }

    public int getPageCount() {
        return pageSizes.length;
    }

    public float getZoom() {
        return zoom;
    }

    public boolean isSwipeVertical() {
        return config == null || !config.swipeHorizontal;
    }

    public boolean isRecycled() {
        return document == null;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        setBackgroundColor(nightMode ? Color.BLACK : 0xFFEEEEEE);
    }

    /** Draws the pages again (after night mode changes). */
    public void loadPages() {
        clearBitmaps();
        invalidate();
    }

    public void jumpTo(int page) {
        jumpTo(page, false);
    }

    public void jumpTo(int page, boolean withAnimation) {
        if (pageSizes.length == 0) return;
        page = Math.max(0, Math.min(page, pageSizes.length - 1));
        float target = config.pageSnap ? pageCentre(page) : starts[page];
        if (withAnimation) {
            scroller.startScroll(0, (int) offset, 0, (int) (clamp(target) - offset), 300);
            postInvalidateOnAnimation();
        } else {
            setOffset(target, false);
        }
        updatePage(page);
    }

    /** Zooms so that the page fills the view's width, and shows it. */
    public void fitToWidth(int page) {
        if (pageSizes.length == 0 || getWidth() == 0) return;
        zoom = 1f;
        layoutPages();
        zoom = getWidth() / (isSwipeVertical() ? crosses[page] : lengths[page]);
        clearBitmaps();
        layoutPages();
        jumpTo(page);
    }

    /** Scroll position from 0 (start) to 1 (end), as the scroll handle sets it. */
    public void setPositionOffset(float progress) {
        setOffset(progress * maxOffset());
    }

    public void recycle() {
        loadId++;
        if (config != null && config.scrollHandle != null) config.scrollHandle.destroyLayout();
        clearBitmaps();
        failedPages.clear();
        if (document != null) {
            try {
                document.close();
            } catch (IOException ignored) {
            }
        }
        document = null;
        pageSizes = new float[0][];
        starts = lengths = crosses = new float[0];
        offset = crossOffset = 0;
        zoom = 1f;
        currentPage = -1;
        initiallyRendered = false;
    }

    private void load(Configurator configurator) {
        recycle();
        config = configurator;
        fileUri = configurator.uri;
        int id = loadId;
        new Thread(() -> {
            try {
                PDDocument doc = configurator.source.open(configurator.password);
                main.post(() -> {
                    if (id == loadId) loaded(doc);
                    else closeQuietly(doc);
                });
            } catch (Throwable t) {
                // With pdfium, a missing or wrong password arrives as the library's password
                // exception type. Here it is a plain IOException carrying that message, so a check
                // on the exception's type will not match; only its message does.
                Throwable error = PdfBoxPages.isPasswordError(t) ? new IOException(PdfBoxPages.PASSWORD_ERROR, t) : t;
                main.post(() -> {
                    if (id != loadId) return;
                    if (configurator.fileLoadCallback != null) configurator.fileLoadCallback.onLoadError(error, null);
                    if (configurator.onError != null) configurator.onError.onError(error);
                });
            }
        }, "PDFView-load").start();
    }

    private void loaded(PDDocument doc) {
        document = doc;
        pageSizes = new float[doc.getNumberOfPages()][];
        for (int i = 0; i < pageSizes.length; i++) pageSizes[i] = PdfBoxPages.size(doc, i);
        layoutPages();
        if (config.scrollHandle != null) config.scrollHandle.setupLayout(this);
        if (config.fileLoadCallback != null) config.fileLoadCallback.onLoadComplete(new PdfDocument(doc), pageSizes.length);
        if (config.onLoad != null) config.onLoad.loadComplete(pageSizes.length);
        jumpTo(config.defaultPage);
        invalidate();
    }

    private void layoutPages() {
        int n = pageSizes.length;
        starts = new float[n];
        lengths = new float[n];
        crosses = new float[n];
        float w = Math.max(getWidth(), 1), h = Math.max(getHeight(), 1), at = 0;
        for (int i = 0; i < n; i++) {
            float pw = pageSizes[i][0], ph = pageSizes[i][1];
            FitPolicy fit = config.fitPolicy;
            float s = fit == FitPolicy.BOTH ? Math.min(w / pw, h / ph) : fit == FitPolicy.HEIGHT ? h / ph : w / pw;
            s *= zoom;
            lengths[i] = isSwipeVertical() ? ph * s : pw * s;
            crosses[i] = isSwipeVertical() ? pw * s : ph * s;
            starts[i] = at;
            // The library converts the spacing it is given from dp to pixels. This stub adds it as
            // pixels, scaled by the zoom.
            at += lengths[i] + config.spacing * zoom;
        }
        setOffset(offset, false);
    }

    private float viewLength() {
        return isSwipeVertical() ? getHeight() : getWidth();
    }

    private float maxOffset() {
        int n = lengths.length;
        return n == 0 ? 0 : Math.max(0, starts[n - 1] + lengths[n - 1] - viewLength());
    }

    private float clamp(float value) {
        return Math.max(0, Math.min(value, maxOffset()));
    }

    private float pageCentre(int page) {
        return starts[page] + lengths[page] / 2 - viewLength() / 2;
    }

    private void moveBy(float main, float cross) {
        crossOffset += cross;
        setOffset(offset + main);
    }

    private void setOffset(float value) {
        setOffset(value, true);
    }

    /** A jump (reportPage false) leaves reporting the page it lands on to its caller. */
    private void setOffset(float value, boolean reportPage) {
        float old = offset;
        offset = clamp(value);
        float maxCross = 0;
        for (float c : crosses) maxCross = Math.max(maxCross, c);
        float room = Math.max(0, maxCross - (isSwipeVertical() ? getWidth() : getHeight()));
        crossOffset = Math.max(0, Math.min(crossOffset, room));
        if (pageSizes.length == 0) return;
        float position = maxOffset() == 0 ? 0 : offset / maxOffset();
        float middle = offset + viewLength() / 2;
        int page = 0;
        while (page < starts.length - 1 && middle >= starts[page + 1]) page++;
        if (reportPage) updatePage(page);
        if (config.onPageScroll != null) config.onPageScroll.onPageScrolled(page, position);
        if (config.scrollHandle != null) config.scrollHandle.setScroll(position);
        if (config.tracking != null && offset != old) {
            if (offset < old) config.tracking.onUpView(position);
            else config.tracking.onDownView(position);
        }
        invalidate();
    }

    private void updatePage(int page) {
        if (page == currentPage) return;
        currentPage = page;
        if (config.scrollHandle != null) config.scrollHandle.setPageNum(page + 1);
        if (config.onPageChange != null) config.onPageChange.onPageChanged(page, pageSizes.length);
    }

    private void zoomAround(float newZoom, float focusX, float focusY) {
        if (pageSizes.length == 0) return;
        newZoom = Math.max(1f, Math.min(newZoom, 5f));
        float ratio = newZoom / zoom;
        float focusMain = isSwipeVertical() ? focusY : focusX, focusCross = isSwipeVertical() ? focusX : focusY;
        float main = (offset + focusMain) * ratio - focusMain;
        crossOffset = (crossOffset + focusCross) * ratio - focusCross;
        zoom = newZoom;
        clearBitmaps();
        layoutPages();
        setOffset(main);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pageSizes.length == 0) return;
        int page = getCurrentPage();
        clearBitmaps();
        layoutPages();
        jumpTo(page);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || config == null) return false;
        if (config.onTouch != null) config.onTouch.onTouch(event);
        scaleGestures.onTouchEvent(event);
        if (!scaleGestures.isInProgress()) gestures.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && config.pageSnap && pageSizes.length > 0
                && scroller.isFinished()) {
            jumpTo(currentPage, true);
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            setOffset(scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (document == null || getWidth() == 0) return;
        float view = viewLength(), crossView = isSwipeVertical() ? getWidth() : getHeight();
        for (int i = 0; i < pageSizes.length; i++) {
            if (starts[i] + lengths[i] < offset || starts[i] > offset + view) continue;
            Bitmap bitmap = bitmap(i);
            if (bitmap == null) continue;
            float main = starts[i] - offset;
            float cross = crosses[i] < crossView ? (crossView - crosses[i]) / 2 : -crossOffset;
            RectF dst = isSwipeVertical() ? new RectF(cross, main, cross + crosses[i], main + lengths[i])
                    : new RectF(main, cross, main + lengths[i], cross + crosses[i]);
            canvas.drawBitmap(bitmap, null, dst, null);
        }
        if (!initiallyRendered) {
            initiallyRendered = true;
            if (config.onRender != null) main.post(() -> config.onRender.onInitiallyRendered(pageSizes.length));
        }
    }

    /** The page drawn at the view's size (at most twice it when zoomed), kept until it changes. */
    private Bitmap bitmap(int page) {
        Bitmap bitmap = bitmaps.get(page);
        if (bitmap != null || failedPages.contains(page)) return bitmap;
        float width = isSwipeVertical() ? crosses[page] : lengths[page];
        // The library renders the visible parts of pages as tiles at the current zoom, plus
        // low-resolution thumbnails. This stub renders each page whole through PDFBox, at no more
        // than twice the view's width. Pages zoomed past that are drawn scaled up from the bitmap.
        float scale = Math.min(width, 2f * getWidth()) / pageSizes[page][0];
        try {
            bitmap = PdfBoxPages.renderPage(document, page, scale, nightMode);
            bitmaps.put(page, bitmap);
        } catch (Exception e) {
            failedPages.add(page);
            if (config.onPageError != null) config.onPageError.onPageError(page, e);
        }
        if (bitmaps.size() > 6) {
            for (Integer key : new HashSet<>(bitmaps.keySet())) {
                if (Math.abs(key - page) > 2) bitmaps.remove(key).recycle();
            }
        }
        return bitmap;
    }

    private void clearBitmaps() {
        for (Bitmap b : bitmaps.values()) b.recycle();
        bitmaps.clear();
    }

    private static void closeQuietly(PDDocument doc) {
        try {
            doc.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    /** What to load and how to show it; load() starts the loading. */
    public class Configurator {
        private final Uri uri;
        private final Source source;
        private final FileLoadCallback fileLoadCallback;
        private String password = "";
        private int defaultPage, spacing;
        private boolean swipeHorizontal, pageSnap, pageFling;
        private FitPolicy fitPolicy = FitPolicy.WIDTH;
        private ScrollHandle scrollHandle;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;
        private OnPageScrollListener onPageScroll;
        private OnErrorListener onError;
        private OnPageErrorListener onPageError;
        private OnRenderListener onRender;
        private OnTapListener onTap;
        private OnLongPressListener onLongPress;
        private OnScaleListener onScale;
        private com.github.barteksc.pdfviewer.listener.OnTouchListener onTouch;
        private Tracking tracking;

        private Configurator(Uri uri, Source source, FileLoadCallback fileLoadCallback) {
            this.uri = uri;
            this.source = source;
            this.fileLoadCallback = fileLoadCallback;
        }

        public Configurator password(String password) {
            this.password = password == null ? "" : password;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            this.pageSnap = pageSnap;
            return this;
        }

        public Configurator pageFling(boolean pageFling) {
            this.pageFling = pageFling;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy fitPolicy) {
            this.fitPolicy = fitPolicy;
            return this;
        }

        /** PDFBox always draws annotations with appearances and smooths its drawing. */
        public Configurator enableAnnotationRendering(boolean enable) {
            // The library draws annotations only when this is enabled, and leaves it off by
            // default. Here the argument is ignored.
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener l) {
            onLoad = l;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener l) {
            onPageChange = l;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener l) {
            onPageScroll = l;
            return this;
        }

        public Configurator onError(OnErrorListener l) {
            onError = l;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener l) {
            onPageError = l;
            return this;
        }

        public Configurator onRender(OnRenderListener l) {
            onRender = l;
            return this;
        }

        public Configurator onTap(OnTapListener l) {
            onTap = l;
            return this;
        }

        public Configurator onLongPress(OnLongPressListener l) {
            onLongPress = l;
            return this;
        }

        public Configurator onScale(OnScaleListener l) {
            onScale = l;
            return this;
        }

        public Configurator onTouch(com.github.barteksc.pdfviewer.listener.OnTouchListener l) {
            onTouch = l;
            return this;
        }

        public Configurator tracking(Tracking t) {
            tracking = t;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
