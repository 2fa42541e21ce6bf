// Stand-in for iText 7's com.itextpdf.kernel.pdf.EncryptionConstants (iText's licence rules it
// out here), with iText's values.
package com.itextpdf.kernel.pdf;

public final class EncryptionConstants {
    public static final int ALLOW_PRINTING = 4 | 2048;
    public static final int ENCRYPTION_AES_128 = 2;
    public static final int ENCRYPTION_AES_256 = 3;

    private EncryptionConstants() {}
}
