// Stand-in for iText 7's com.itextpdf.io.image.ImageDataFactory (iText's licence rules it out
// here): reads an image file or bytes (JPEG, PNG, ... through javax.imageio).
package com.itextpdf.io.image;

import com.itextpdf.io.exceptions.IOException;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import javax.imageio.ImageIO;

public final class ImageDataFactory {
    private ImageDataFactory() {}

    public static ImageData create(String filename) {
        try {
            return create(Files.readAllBytes(Paths.get(filename)));
        } catch (java.io.IOException e) {
            throw new IOException("Cannot read image " + filename, e);
        }
    }

    public static ImageData create(byte[] bytes) {
        BufferedImage image;
        try {
            // Decodes through ImageIO, so only formats it reads pass; iText also parses types such
            // as JBIG2 and WMF.
            image = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (java.io.IOException e) {
            throw new IOException("Cannot read image", e);
        }
        if (image == null) throw new IOException("Image type not supported", null);
        return new ImageData(bytes, image.getWidth(), image.getHeight());
    }
}
