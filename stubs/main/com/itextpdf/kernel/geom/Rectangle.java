// Stand-in for iText 7's com.itextpdf.kernel.geom.Rectangle (iText's licence rules it out here).
package com.itextpdf.kernel.geom;

public class Rectangle {
    private final float width, height;

    public Rectangle(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
