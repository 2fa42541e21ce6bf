// Part of the stand-ins for the native PDF engines (pdfium, the pdf view widget, MuPDF) and the
// PdfRenderer shadow: opens documents and draws their pages into Android Bitmaps with Apache
// PDFBox, which draws with java.awt (headless).
package com.shockwave.pdfium;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;

public final class PdfBoxPages {
    /** The message pdfium gives for a missing or wrong password. */
    public static final String PASSWORD_ERROR = "Password required or incorrect password.";

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private PdfBoxPages() {}

    /** Opens a document; a missing or wrong password throws InvalidPasswordException. */
    public static PDDocument open(File file, String password) throws IOException {
        return Loader.loadPDF(file, password == null ? "" : password);
    }

    public static PDDocument open(byte[] bytes, String password) throws IOException {
        return Loader.loadPDF(bytes, password == null ? "" : password);
    }

    /** Reads the whole file behind a descriptor, from its start. */
    public static byte[] read(ParcelFileDescriptor fd) throws IOException {
        // Not closed: the descriptor stays its owner's to close.
        FileInputStream in = new FileInputStream(fd.getFileDescriptor());
        in.getChannel().position(0);
        return in.readAllBytes();
    }

    public static byte[] read(InputStream in) throws IOException {
        try (InputStream i = in) {
            return i.readAllBytes();
        }
    }

    public static boolean isPasswordError(Throwable t) {
        return t instanceof InvalidPasswordException;
    }

    /** Width and height in points of a page as shown (its rotation applied). */
    public static float[] size(PDDocument doc, int index) {
        PDPage page = doc.getPage(index);
        PDRectangle box = page.getCropBox();
        boolean turned = page.getRotation() % 180 != 0;
        return new float[] {turned ? box.getHeight() : box.getWidth(), turned ? box.getWidth() : box.getHeight()};
    }

    /**
     * Draws page index into bitmap through pageToBitmap (page points, origin at the top left, to
     * bitmap pixels), over what the bitmap holds; white paper under the page when asked, colours
     * inverted when night is set.
     */
    public static void render(PDDocument doc, int index, Bitmap bitmap, AffineTransform pageToBitmap,
            boolean white, boolean night) throws IOException {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // PDFBox clears the page area first, so the page is drawn apart and laid over the bitmap
        BufferedImage drawn = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = drawn.createGraphics();
        try {
            g.setBackground(new Color(0, 0, 0, 0));
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            g.transform(pageToBitmap);
            new PDFRenderer(doc).renderPageToGraphics(index, g, 1f);
        } finally {
            g.dispose();
        }
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, w, h, pixels, 0, w);
        g = image.createGraphics();
        try {
            if (white) {
                float[] size = size(doc, index);
                g.setTransform(pageToBitmap);
                g.setColor(Color.WHITE);
                g.fill(new java.awt.geom.Rectangle2D.Float(0, 0, size[0], size[1]));
                g.setTransform(new AffineTransform());
            }
            g.drawImage(drawn, 0, 0, null);
        } finally {
            g.dispose();
        }
        image.getRGB(0, 0, w, h, pixels, 0, w);
        if (night) {
            for (int i = 0; i < pixels.length; i++) pixels[i] = (pixels[i] & 0xFF000000) | (~pixels[i] & 0xFFFFFF);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** A bitmap of the whole page at the given scale (pixels per point), on white. */
    public static Bitmap renderPage(PDDocument doc, int index, float scale, boolean night) throws IOException {
        float[] size = size(doc, index);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(size[0] * scale)),
                Math.max(1, Math.round(size[1] * scale)), Bitmap.Config.ARGB_8888);
        render(doc, index, bitmap, AffineTransform.getScaleInstance(scale, scale), true, night);
        return bitmap;
    }
}
