// Stand-in for MuPDF's com.artifex.mupdf.fitz.PDFAnnotation (native MuPDF, no JVM build): a page
// annotation on Apache PDFBox, with MuPDF's type numbers and top-left page coordinates.
package com.artifex.mupdf.fitz;

import java.util.Locale;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;

public class PDFAnnotation {
    public static final int TYPE_TEXT = 0, TYPE_LINK = 1, TYPE_FREE_TEXT = 2, TYPE_HIGHLIGHT = 8,
            TYPE_UNDERLINE = 9, TYPE_SQUIGGLY = 10, TYPE_STRIKE_OUT = 11, TYPE_INK = 15;
    private static final String[] SUBTYPES = {"Text", "Link", "FreeText", "Line", "Square", "Circle",
            "Polygon", "PolyLine", "Highlight", "Underline", "Squiggly", "StrikeOut", "Redact", "Stamp",
            "Caret", "Ink"};

    private final PDFPage page;
    final PDAnnotation annot;

    PDFAnnotation(PDFPage page, PDAnnotation annot) {
        this.page = page;
        this.annot = annot;
    }

    public int getType() {
        // Subtypes past Ink, such as Popup or FileAttachment, give -1 in this stub, while MuPDF
        // gives them their own type numbers.
        for (int i = 0; i < SUBTYPES.length; i++) if (SUBTYPES[i].equals(annot.getSubtype())) return i;
        return -1;
    }

    private float top() {
        PDRectangle box = page.page.getCropBox();
        return box.getUpperRightY();
    }

    public Rect getRect() {
        PDRectangle r = annot.getRectangle();
        float left = page.page.getCropBox().getLowerLeftX();
        return new Rect(r.getLowerLeftX() - left, top() - r.getUpperRightY(), r.getUpperRightX() - left,
                top() - r.getLowerLeftY());
    }

    public void setRect(Rect rect) {
        float left = page.page.getCropBox().getLowerLeftX();
        annot.setRectangle(new PDRectangle(rect.x0 + left, top() - rect.y1, rect.x1 - rect.x0, rect.y1 - rect.y0));
    }

    public String getContents() {
        return annot.getContents();
    }

    public void setContents(String contents) {
        annot.setContents(contents);
    }

    /** Font, size and colour from the /DA string ("/Helv 12 Tf 1 0 0 rg"). */
    public DefaultAppearance getDefaultAppearance() {
        DefaultAppearance da = new DefaultAppearance();
        String s = annot.getCOSObject().getString(org.apache.pdfbox.cos.COSName.DA);
        if (s == null) return da;
        String[] t = s.trim().split("\\s+");
        for (int i = 0; i < t.length; i++) {
            if (t[i].equals("Tf") && i >= 2) {
                da.font = t[i - 2].substring(1);
                da.size = Float.parseFloat(t[i - 1]);
            } else if (t[i].equals("rg") && i >= 3) {
                da.color = new float[] {Float.parseFloat(t[i - 3]), Float.parseFloat(t[i - 2]), Float.parseFloat(t[i - 1])};
            } else if (t[i].equals("g") && i >= 1) {
                da.color = new float[] {Float.parseFloat(t[i - 1])};
            }
        }
        return da;
    }

    public void setDefaultAppearance(String font, float size, float[] color) {
        // MuPDF's short names: "TimesNewRoman" and the like are written as the base-14 Times
        String name = font.startsWith("Tim") ? "TiRo" : font.startsWith("Cour") ? "Cour" : "Helv";
        annot.getCOSObject().setString(org.apache.pdfbox.cos.COSName.DA, String.format(Locale.ROOT,
                "/%s %s Tf %s %s %s rg", name, size, color[0], color[1], color[2]));
    }

    public void setQuadding(int quadding) {
        annot.getCOSObject().setInt(org.apache.pdfbox.cos.COSName.Q, quadding);
    }

    /** Builds the appearance stream from the properties set. */
    public boolean update() {
        if (annot instanceof PDAnnotationMarkup) ((PDAnnotationMarkup) annot).constructAppearances(page.doc);
        // Always true here, whatever changed; MuPDF's update returns whether the annotation was
        // updated.
        return true;
    }

}
