// Stand-in for iText 7's com.itextpdf.kernel.geom.PageSize (iText's licence rules it out here).
package com.itextpdf.kernel.geom;

public class PageSize extends Rectangle {
    public static final PageSize A4 = new PageSize(595, 842);

    public PageSize(float width, float height) {
        super(width, height);
    }
}
