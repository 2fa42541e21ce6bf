// Stand-in for the MuPDF viewer module's com.artifex.mupdfdemo.MuPDFView (native MuPDF; see
// MuPDFCore), with the app's additions (redo, delete by index): one page, drawn fitted and centred
// in the view, with the text selection or the ink being drawn over it. MuPDFReaderView hands it
// the touches; it turns a selection into a markup annotation and strokes into an ink annotation,
// selects and deletes annotations, and keeps what undo took for redo.
package com.artifex.mupdfdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

/**
 * MuPDF's viewer library declares MuPDFView as an interface, which its page views implement over
 * native, tiled rendering. This stub is one concrete view instead: it draws the whole page as a
 * single bitmap and has no search boxes, link highlighting or form widgets.
 */
public class MuPDFView extends View {
    private final MuPDFCore core;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<List<PointF>> arcs = new ArrayList<>();
    private final List<PDAnnotation> redo = new ArrayList<>();
    private int page;
    private Bitmap bitmap;
    private PointF selectFrom, selectTo;
    private int selectedIndex = -1;

    public MuPDFView(Context context, MuPDFCore core) {
        super(context);
        this.core = core;
        setBackgroundColor(Color.WHITE);
    }

    void setPage(int page) {
        this.page = page;
        releaseBitmaps();
        arcs.clear();
        redo.clear();
        selectFrom = selectTo = null;
        selectedIndex = -1;
    }

    public int getPage() {
        return page;
    }

    /** Pixels per point and the offsets of the page fitted and centred in the view. */
    private float[] fit() {
        PointF size = core.getPageSize(page);
        float s = Math.min(getWidth() / size.x, getHeight() / size.y);
        return new float[] {s, (getWidth() - size.x * s) / 2, (getHeight() - size.y * s) / 2};
    }

    PointF toPage(float x, float y) {
        float[] f = fit();
        return new PointF((x - f[1]) / f[0], (y - f[2]) / f[0]);
    }

    private RectF toView(RectF r) {
        float[] f = fit();
        return new RectF(r.left * f[0] + f[1], r.top * f[0] + f[2], r.right * f[0] + f[1], r.bottom * f[0] + f[2]);
    }

    // ---- taps

    Hit passClickEvent(float x, float y) {
        // MuPDF's page view also tests form widgets and can report a widget hit. This stub tests
        // only annotations, from the last one in the list back to the first, and otherwise returns
        // Hit.Nothing.
        PointF p = toPage(x, y);
        Annotation[] annotations = core.getAnnoations(page);
        for (int i = annotations.length - 1; i >= 0; i--) {
            if (annotations[i].contains(p.x, p.y)) {
                selectedIndex = i;
                invalidate();
                return Hit.Annotation;
            }
        }
        deselectAnnotation();
        return Hit.Nothing;
    }

    RectF selectedRect() {
        return selectedIndex < 0 ? null : toView(core.getAnnoations(page)[selectedIndex]);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void deselectAnnotation() {
        selectedIndex = -1;
        invalidate();
    }

    public void deleteSelectedAnnotation() {
        if (selectedIndex < 0) return;
        core.deleteAnnotation(page, selectedIndex);
        selectedIndex = -1;
        update();
    }

    /** Deletes annotation index (undo) and keeps it for redo. */
    public void deleteSelectedAnnotation(int index) {
        if (index < 0 || index >= core.getAnnoations(page).length) return;
        redo.add(core.deleteAnnotation(page, index));
        selectedIndex = -1;
        update();
    }

    // ---- text selection and markup

    void selectText(float x0, float y0, float x1, float y1) {
        selectFrom = toPage(x0, y0);
        selectTo = toPage(x1, y1);
        invalidate();
    }

    /** The boxes, one a line, of the words between the two selection points. */
    private RectF[] selectedLines() {
        if (selectFrom == null) return new RectF[0];
        PointF a = selectFrom.y <= selectTo.y ? selectFrom : selectTo, b = a == selectFrom ? selectTo : selectFrom;
        List<RectF> boxes = new ArrayList<>();
        for (TextWord[] line : core.textLines(page)) {
            RectF lineBox = new RectF(line[0]);
            for (TextWord w : line) lineBox.union(w);
            if (lineBox.bottom < a.y || lineBox.top > b.y) continue;
            boolean first = lineBox.top <= a.y, last = lineBox.bottom >= b.y;
            RectF box = null;
            for (TextWord w : line) {
                if (first && last && (w.right < Math.min(a.x, b.x) || w.left > Math.max(a.x, b.x))) continue;
                if (first && !last && w.right < a.x) continue;
                if (last && !first && w.left > b.x) continue;
                if (box == null) box = new RectF(w);
                else box.union(w);
            }
            if (box != null) boxes.add(box);
        }
        return boxes.toArray(new RectF[0]);
    }

    public boolean markupSelection(Annotation.Type type) {
        RectF[] lines = selectedLines();
        selectFrom = selectTo = null;
        if (lines.length == 0) {
            invalidate();
            return false;
        }
        core.addMarkupAnnotation(page, lines, type);
        redo.clear();
        update();
        return true;
    }

    // ---- drawing

    void startDraw(float x, float y) {
        List<PointF> arc = new ArrayList<>();
        arc.add(toPage(x, y));
        arcs.add(arc);
        invalidate();
    }

    void continueDraw(float x, float y) {
        if (arcs.isEmpty()) startDraw(x, y);
        else arcs.get(arcs.size() - 1).add(toPage(x, y));
        invalidate();
    }

    public boolean saveDraw() {
        if (arcs.isEmpty()) return false;
        PointF[][] strokes = new PointF[arcs.size()][];
        for (int i = 0; i < strokes.length; i++) strokes[i] = arcs.get(i).toArray(new PointF[0]);
        arcs.clear();
        core.addInkAnnotation(page, strokes);
        redo.clear();
        update();
        return true;
    }

    // ---- redo of what undo deleted

    public Annotation.Type getLastRedoType() {
        return redo.isEmpty() ? null : MuPDFCore.type(redo.get(redo.size() - 1));
    }

    public int getSizeListRedo() {
        return redo.size();
    }

    public boolean saveDrawRedo() {
        return redoLast(Annotation.Type.INK);
    }

    public boolean markupSelectionRedo() {
        Annotation.Type type = getLastRedoType();
        return type != null && type != Annotation.Type.INK && redoLast(type);
    }

    private boolean redoLast(Annotation.Type type) {
        if (getLastRedoType() != type) return false;
        core.restoreAnnotation(page, redo.remove(redo.size() - 1));
        update();
        return true;
    }

    // ---- drawing the page

    private void update() {
        releaseBitmaps();
        invalidate();
    }

    public void releaseBitmaps() {
        if (bitmap != null) bitmap.recycle();
        bitmap = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        releaseBitmaps();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || core.countPages() == 0) return;
        PointF size = core.getPageSize(page);
        if (bitmap == null) {
            try {
                bitmap = core.drawPage(page, fit()[0]);
            } catch (Exception e) {
                return;
            }
        }
        canvas.drawBitmap(bitmap, null, toView(new RectF(0, 0, size.x, size.y)), null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x4D3F8AF7);
        for (RectF r : selectedLines()) canvas.drawRect(toView(r), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * fit()[0]);
        paint.setColor(Color.RED);
        float[] f = fit();
        for (List<PointF> arc : arcs) {
            for (int i = 1; i < arc.size(); i++) {
                canvas.drawLine(arc.get(i - 1).x * f[0] + f[1], arc.get(i - 1).y * f[0] + f[2],
                        arc.get(i).x * f[0] + f[1], arc.get(i).y * f[0] + f[2], paint);
            }
        }
        RectF selected = selectedRect();
        if (selected != null) {
            paint.setStrokeWidth(2);
            paint.setColor(0xFF1867F3);
            canvas.drawRect(selected, paint);
        }
    }
}
