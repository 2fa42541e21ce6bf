// Stand-in for iText 7's com.itextpdf.kernel.pdf.PdfPage (iText's licence rules it out here).
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.geom.Rectangle;
import org.apache.pdfbox.pdmodel.PDPage;

public class PdfPage {
    final PDPage page;

    PdfPage(PDPage page) {
        this.page = page;
    }

    public Rectangle getPageSize() {
        return new Rectangle(page.getMediaBox().getWidth(), page.getMediaBox().getHeight());
    }
}
