// Stand-in for the MuPDF viewer module's com.artifex.mupdfdemo.MuPDFCore (native MuPDF, AGPL, not
// published): the document on Apache PDFBox (held in memory, so save() can write the file it came
// from); page count and size, page text, the page's annotations, markup (highlight, underline,
// strike-out) and ink annotations added, one deleted or put back, save to the file.
// Coordinates are page points with the origin at the top left, as MuPDF's.
package com.artifex.mupdfdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import com.shockwave.pdfium.PdfBoxPages;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationHighlight;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationInk;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationStrikeout;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationTextMarkup;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationUnderline;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

public class MuPDFCore {
    private final File file;
    private final byte[] bytes;
    private PDDocument doc;
    private boolean changes;

    public MuPDFCore(Context context, String filename) throws Exception {
        file = new File(filename);
        bytes = Files.readAllBytes(file.toPath());
        authenticatePassword("");
        if (doc == null && !needsPassword()) throw new Exception("cannot open " + filename);
    }

    private boolean passwordWanted;

    public boolean needsPassword() {
        return passwordWanted && doc == null;
    }

    public boolean authenticatePassword(String password) {
        if (doc != null) return true;
        try {
            doc = PdfBoxPages.open(bytes, password);
            return true;
        } catch (IOException e) {
            passwordWanted |= PdfBoxPages.isPasswordError(e);
            return false;
        }
    }

    public int countPages() {
        return doc == null ? 0 : doc.getNumberOfPages();
    }

    public PointF getPageSize(int page) {
        float[] size = PdfBoxPages.size(doc, page);
        return new PointF(size[0], size[1]);
    }

    /** The page drawn at scale pixels per point. */
    public Bitmap drawPage(int page, float scale) throws IOException {
        return PdfBoxPages.renderPage(doc, page, scale, false);
    }

    /** The page's words, line by line. */
    public TextWord[][] textLines(int page) {
        List<TextWord[]> lines = new ArrayList<>();
        List<TextWord> line = new ArrayList<>();
        try {
            PDFTextStripper stripper = new PDFTextStripper() {
                @Override
                protected void writeString(String text, List<TextPosition> positions) {
                    TextWord word = new TextWord();
                    for (TextPosition p : positions) {
                        if (p.getUnicode().trim().isEmpty()) {
                            if (!word.isEmpty()) line.add(word);
                            word = new TextWord();
                            continue;
                        }
                        word.add(p.getUnicode(), new RectF(p.getXDirAdj(), p.getYDirAdj() - p.getHeightDir(),
                                p.getXDirAdj() + p.getWidthDirAdj(), p.getYDirAdj()));
                    }
                    if (!word.isEmpty()) line.add(word);
                }

                @Override
                protected void writeLineSeparator() {
                    if (!line.isEmpty()) lines.add(line.toArray(new TextWord[0]));
                    line.clear();
                }
            };
            stripper.setStartPage(page + 1);
            stripper.setEndPage(page + 1);
            stripper.getText(doc);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (!line.isEmpty()) lines.add(line.toArray(new TextWord[0]));
        return lines.toArray(new TextWord[0][]);
    }

    private List<PDAnnotation> annotations(int page) throws IOException {
        List<PDAnnotation> list = new ArrayList<>();
        for (PDAnnotation a : doc.getPage(page).getAnnotations()) {
            String subtype = a.getSubtype();
            if (!"Link".equals(subtype) && !"Widget".equals(subtype) && !"Popup".equals(subtype)) list.add(a);
        }
        return list;
    }

    public Annotation[] getAnnoations(int page) {
        try {
            PDRectangle box = doc.getPage(page).getCropBox();
            List<Annotation> list = new ArrayList<>();
            for (PDAnnotation a : annotations(page)) {
                PDRectangle r = a.getRectangle();
                list.add(new Annotation(r.getLowerLeftX() - box.getLowerLeftX(), box.getUpperRightY() - r.getUpperRightY(),
                        r.getUpperRightX() - box.getLowerLeftX(), box.getUpperRightY() - r.getLowerLeftY(), type(a)));
            }
            return list.toArray(new Annotation[0]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static Annotation.Type type(PDAnnotation a) {
        switch (String.valueOf(a.getSubtype())) {
            case "Highlight": return Annotation.Type.HIGHLIGHT;
            case "Underline": return Annotation.Type.UNDERLINE;
            case "StrikeOut": return Annotation.Type.STRIKEOUT;
            case "Squiggly": return Annotation.Type.SQUIGGLY;
            case "Ink": return Annotation.Type.INK;
            case "FreeText": return Annotation.Type.FREETEXT;
            case "Text": return Annotation.Type.TEXT;
            case "Square": return Annotation.Type.SQUARE;
            case "Circle": return Annotation.Type.CIRCLE;
            case "Line": return Annotation.Type.LINE;
            case "Stamp": return Annotation.Type.STAMP;
            default: return Annotation.Type.UNKNOWN;
        }
    }

    /** One markup annotation over the given line boxes (page points, top left origin). */
    public void addMarkupAnnotation(int page, RectF[] lines, Annotation.Type type) {
        PDAnnotationTextMarkup a = type == Annotation.Type.UNDERLINE ? new PDAnnotationUnderline()
                : type == Annotation.Type.STRIKEOUT ? new PDAnnotationStrikeout() : new PDAnnotationHighlight();
        float[] color = type == Annotation.Type.UNDERLINE ? new float[] {0, 0, 1}
                : type == Annotation.Type.STRIKEOUT ? new float[] {1, 0, 0} : new float[] {1, 1, 0};
        PDPage p = doc.getPage(page);
        PDRectangle box = p.getCropBox();
        float[] quads = new float[lines.length * 8];
        RectF all = new RectF(lines[0]);
        for (int i = 0; i < lines.length; i++) {
            RectF r = lines[i];
            all.union(r);
            float l = r.left + box.getLowerLeftX(), rt = r.right + box.getLowerLeftX();
            float top = box.getUpperRightY() - r.top, bottom = box.getUpperRightY() - r.bottom;
            System.arraycopy(new float[] {l, top, rt, top, l, bottom, rt, bottom}, 0, quads, i * 8, 8);
        }
        a.setQuadPoints(quads);
        add(page, a, all, color);
    }

    /** One ink annotation of the given strokes (page points, top left origin). */
    public void addInkAnnotation(int page, PointF[][] arcs) {
        PDPage p = doc.getPage(page);
        PDRectangle box = p.getCropBox();
        PDAnnotationInk a = new PDAnnotationInk();
        float[][] paths = new float[arcs.length][];
        RectF all = null;
        for (int i = 0; i < arcs.length; i++) {
            paths[i] = new float[arcs[i].length * 2];
            for (int j = 0; j < arcs[i].length; j++) {
                PointF pt = arcs[i][j];
                paths[i][j * 2] = pt.x + box.getLowerLeftX();
                paths[i][j * 2 + 1] = box.getUpperRightY() - pt.y;
                if (all == null) all = new RectF(pt.x, pt.y, pt.x, pt.y);
                else all.union(pt.x, pt.y);
            }
        }
        a.setInkList(paths);
        PDBorderStyleDictionary border = new PDBorderStyleDictionary();
        border.setWidth(3);
        a.setBorderStyle(border);
        all.inset(-3, -3);
        add(page, a, all, new float[] {1, 0, 0});
    }

    private void add(int page, PDAnnotationMarkup a, RectF rect, float[] color) {
        PDRectangle box = doc.getPage(page).getCropBox();
        a.setRectangle(new PDRectangle(rect.left + box.getLowerLeftX(), box.getUpperRightY() - rect.bottom,
                rect.width(), rect.height()));
        a.setColor(new PDColor(color, PDDeviceRGB.INSTANCE));
        a.setPrinted(true);
        a.constructAppearances(doc);
        restoreAnnotation(page, a);
    }

    /** Removes annotation index of getAnnoations(page) and returns it (to put back for redo). */
    public PDAnnotation deleteAnnotation(int page, int index) {
        try {
            PDAnnotation a = annotations(page).get(index);
            List<PDAnnotation> all = doc.getPage(page).getAnnotations();
            all.remove(a);
            doc.getPage(page).setAnnotations(all);
            changes = true;
            return a;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void restoreAnnotation(int page, PDAnnotation a) {
        try {
            List<PDAnnotation> all = doc.getPage(page).getAnnotations();
            all.add(a);
            doc.getPage(page).setAnnotations(all);
            changes = true;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean hasChanges() {
        return changes;
    }

    /** Writes the document over the file it was opened from. */
    public void save() {
        try {
            doc.save(file);
            changes = false;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void onDestroy() {
        try {
            if (doc != null) doc.close();
        } catch (IOException ignored) {
        }
        doc = null;
    }
}
