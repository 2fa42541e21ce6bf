// Robolectric shadow for android.graphics.pdf.PdfRenderer.Page (native in the framework): draws
// the page with Apache PDFBox into the given Bitmap, scaled to the bitmap or the clip unless a
// transform is given, as the framework does. Registered in robolectric.properties.
package com.obrinex.pdfreader.shadows;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import com.shockwave.pdfium.PdfBoxPages;
import java.awt.geom.AffineTransform;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(PdfRenderer.Page.class)
public class ShadowPdfRendererPage {
    private ShadowPdfRenderer renderer;
    private int index;

    @Implementation
    protected void __constructor__(PdfRenderer outer, int index) {
        this.renderer = Shadow.extract(outer);
        this.index = index;
    }

    @Implementation
    protected int getIndex() {
        return index;
    }

    @Implementation
    protected int getWidth() {
        return (int) PdfBoxPages.size(renderer.document, index)[0];
    }

    @Implementation
    protected int getHeight() {
        return (int) PdfBoxPages.size(renderer.document, index)[1];
    }

    /**
     * renderMode is ignored, and neither it nor the bitmap's ARGB_8888 config is checked; the
     * framework throws IllegalArgumentException for either.
     */
    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        AffineTransform t;
        if (transform != null) {
            float[] v = new float[9];
            transform.getValues(v);
            t = new AffineTransform(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y], v[Matrix.MSKEW_X],
                    v[Matrix.MSCALE_Y], v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y]);
        } else {
            Rect clip = destClip != null ? destClip : new Rect(0, 0, destination.getWidth(), destination.getHeight());
            t = AffineTransform.getTranslateInstance(clip.left, clip.top);
            t.scale(clip.width() / (double) getWidth(), clip.height() / (double) getHeight());
        }
        try {
            PdfBoxPages.render(renderer.document, index, destination, t, false, false);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Empty here; the framework marks the page closed and throws IllegalStateException if it is
     * closed twice.
     */
    @Implementation
    protected void close() {}

    @Implementation
    protected void finalize() {}
}
