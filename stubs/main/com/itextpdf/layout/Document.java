// Stand-in for iText 7's com.itextpdf.layout.Document (iText's licence rules it out here): places
// images at their fixed positions on the pages of the PdfDocument, with Apache PDFBox.
package com.itextpdf.layout;

import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.Image;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.util.Matrix;

public class Document {
    private final PdfDocument pdf;

    public Document(PdfDocument pdf, PageSize pageSize) {
        this.pdf = pdf;
        pdf.setDefaultPageSize(pageSize);
    }

    // The images are placed at fixed positions, where margins play no part.
    public void setLeftMargin(float margin) {}

    public void setRightMargin(float margin) {}

    public void setTopMargin(float margin) {}

    public void setBottomMargin(float margin) {}

    /**
     * Draws the image on its page: its lower left corner at the fixed position, rotated by its
     * angle about that corner, scaled (when auto scale is set) so that it fits the page.
     */
    public Document add(Image image) {
        try {
            PDPage page = pdf.getDocument().getPage(image.pageNumber - 1);
            PDImageXObject xObject = PDImageXObject.createFromByteArray(pdf.getDocument(),
                    image.data.getData(), null);
            double cos = Math.abs(Math.cos(image.angle)), sin = Math.abs(Math.sin(image.angle));
            float w = image.getImageWidth(), h = image.getImageHeight();
            float scale = 1f;
            if (image.autoScale) {
                scale = (float) Math.min(page.getMediaBox().getWidth() / (w * cos + h * sin),
                        page.getMediaBox().getHeight() / (w * sin + h * cos));
            }
            try (PDPageContentStream cs = new PDPageContentStream(pdf.getDocument(), page,
                    PDPageContentStream.AppendMode.APPEND, true, true)) {
                Matrix m = Matrix.getTranslateInstance(image.left, image.bottom);
                m.rotate(image.angle);
                m.scale(w * scale, h * scale);
                cs.drawImage(xObject, m);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public void close() {
        pdf.close();
    }
}
