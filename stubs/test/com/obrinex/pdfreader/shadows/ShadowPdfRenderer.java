// Robolectric shadow for android.graphics.pdf.PdfRenderer (native in the framework, inert under
// Robolectric): opens the descriptor's file with Apache PDFBox; as the framework does, a
// document that wants a password throws SecurityException. Registered in robolectric.properties.
package com.obrinex.pdfreader.shadows;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import com.shockwave.pdfium.PdfBoxPages;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Opens the PDF with PDFBox but skips the framework's IllegalStateException checks, so several
 * pages may be open at once, and close may run twice or while a page is still open.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject private PdfRenderer realRenderer;
    PDDocument document;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        if (input == null) throw new NullPointerException("input cannot be null");
        try {
            document = PdfBoxPages.open(PdfBoxPages.read(input), "");
        } catch (IOException e) {
            if (PdfBoxPages.isPasswordError(e)) throw new SecurityException("password required or incorrect password");
            throw new IOException("file not in PDF format or corrupted", e);
        }
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (index < 0 || index >= document.getNumberOfPages()) throw new IllegalArgumentException("Invalid page index");
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
        try {
            document.close();
        } catch (IOException ignored) {
        }
    }

    @Implementation
    protected void finalize() {}
}
