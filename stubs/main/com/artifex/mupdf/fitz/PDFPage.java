// Stand-in for MuPDF's com.artifex.mupdf.fitz.PDFPage (native MuPDF, no JVM build): the page's
// bounds and annotations, on Apache PDFBox.
package com.artifex.mupdf.fitz;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationFreeText;

public class PDFPage extends Page {
    final PDDocument doc;
    final PDPage page;

    PDFPage(PDDocument doc, PDPage page) {
        this.doc = doc;
        this.page = page;
    }

    @Override
    public Rect getBounds() {
        // Page rotation is not applied here, so a page with /Rotate 90 keeps its unrotated width
        // and height; MuPDF bounds the rotated page.
        return new Rect(0, 0, page.getCropBox().getWidth(), page.getCropBox().getHeight());
    }

    public PDFAnnotation[] getAnnotations() {
        try {
            List<PDFAnnotation> list = new ArrayList<>();
            for (PDAnnotation a : page.getAnnotations()) list.add(new PDFAnnotation(this, a));
            return list.toArray(new PDFAnnotation[0]);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Only free text (type 2) is created here. */
    public PDFAnnotation createAnnotation(int type) {
        if (type != PDFAnnotation.TYPE_FREE_TEXT) throw new IllegalArgumentException("annotation type " + type);
        try {
            PDAnnotationFreeText a = new PDAnnotationFreeText();
            page.getAnnotations().add(a);
            return new PDFAnnotation(this, a);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
