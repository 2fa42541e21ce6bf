// Stand-in for iText 7's com.itextpdf.kernel.pdf.ReaderProperties (iText's licence rules it out
// here): the password to open a document with.
package com.itextpdf.kernel.pdf;

import java.nio.charset.StandardCharsets;

public class ReaderProperties {
    String password = "";

    public ReaderProperties setPassword(byte[] password) {
        this.password = new String(password, StandardCharsets.UTF_8);
        return this;
    }
}
