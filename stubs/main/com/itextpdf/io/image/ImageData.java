// Stand-in for iText 7's com.itextpdf.io.image.ImageData (iText's licence rules it out here):
// the encoded image and its size in pixels.
package com.itextpdf.io.image;

public class ImageData {
    final byte[] bytes;
    final float width, height;

    ImageData(byte[] bytes, float width, float height) {
        this.bytes = bytes;
        this.width = width;
        this.height = height;
    }

    public byte[] getData() {
        return bytes;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
