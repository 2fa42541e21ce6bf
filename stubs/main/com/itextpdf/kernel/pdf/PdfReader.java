// Stand-in for iText 7's com.itextpdf.kernel.pdf.PdfReader (iText's licence rules it out here):
// the file and password that PdfDocument opens with Apache PDFBox.
package com.itextpdf.kernel.pdf;

import java.io.File;
import java.io.FileNotFoundException;

public class PdfReader {
    final File file;
    final String password;
    boolean unethicalReading;

    public PdfReader(String filename) throws FileNotFoundException {
        this(filename, new ReaderProperties());
    }

    public PdfReader(String filename, ReaderProperties properties) throws FileNotFoundException {
        file = new File(filename);
        if (!file.isFile()) throw new FileNotFoundException(filename);
        password = properties.password;
    }

    /** Lets a document opened without its owner password be written. */
    public PdfReader setUnethicalReading(boolean unethicalReading) {
        this.unethicalReading = unethicalReading;
        return this;
    }

    /** The file is opened only by PdfDocument, so the reader holds nothing to release. */
    public void close() {
    }
}
