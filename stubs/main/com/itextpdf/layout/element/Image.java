// Stand-in for iText 7's com.itextpdf.layout.element.Image (iText's licence rules it out here):
// an image with its rotation, fixed position and auto scale, drawn by Document.add.
package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;

public class Image {
    public final ImageData data;
    public double angle;
    public int pageNumber = 1;
    public float left, bottom;
    public boolean autoScale;

    public Image(ImageData data) {
        this.data = data;
    }

    /** Angle in radians, counter-clockwise. */
    public Image setRotationAngle(double radAngle) {
        angle = radAngle;
        return this;
    }

    public float getImageWidth() {
        return data.getWidth();
    }

    public float getImageHeight() {
        return data.getHeight();
    }

    public Image setFixedPosition(int pageNumber, float left, float bottom) {
        this.pageNumber = pageNumber;
        this.left = left;
        this.bottom = bottom;
        return this;
    }

    public Image setAutoScale(boolean autoScale) {
        this.autoScale = autoScale;
        return this;
    }
}
