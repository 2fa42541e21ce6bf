// Stand-in for pdfium-android's com.shockwave.pdfium.PdfiumCore (native pdfium, no JVM build):
// the members the app calls, on Apache PDFBox.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import java.awt.geom.AffineTransform;
import java.io.IOException;

public class PdfiumCore {
    public PdfiumCore(Context context) {}

    /** A missing or wrong password throws IOException("Password required or incorrect password."). */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try {
            return new PdfDocument(PdfBoxPages.open(PdfBoxPages.read(fd), password));
        } catch (IOException e) {
            if (PdfBoxPages.isPasswordError(e)) throw new IOException(PdfBoxPages.PASSWORD_ERROR, e);
            throw e;
        }
    }

    public int getPageCount(PdfDocument doc) {
        return doc.doc.getNumberOfPages();
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        doc.doc.getPage(pageIndex);
        return pageIndex;
    }

    public int getPageWidthPoint(PdfDocument doc, int index) {
        return (int) PdfBoxPages.size(doc.doc, index)[0];
    }

    public int getPageHeightPoint(PdfDocument doc, int index) {
        return (int) PdfBoxPages.size(doc.doc, index)[1];
    }

    /** Draws the page scaled to sizeX x sizeY at startX, startY, on white, as pdfium does. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
            int drawSizeX, int drawSizeY) {
        float[] size = PdfBoxPages.size(doc.doc, pageIndex);
        AffineTransform t = AffineTransform.getTranslateInstance(startX, startY);
        t.scale(drawSizeX / size[0], drawSizeY / size[1]);
        try {
            PdfBoxPages.render(doc.doc, pageIndex, bitmap, t, true, false);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.doc.close();
        } catch (IOException ignored) {
        }
    }
}
