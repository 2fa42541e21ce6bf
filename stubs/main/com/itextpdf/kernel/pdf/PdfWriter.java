// Stand-in for iText 7's com.itextpdf.kernel.pdf.PdfWriter (iText's licence rules it out here):
// the output (created at once, as iText does) and its encryption.
package com.itextpdf.kernel.pdf;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PdfWriter {
    final OutputStream out;
    final WriterProperties properties;

    public PdfWriter(String filename) throws FileNotFoundException {
        this(filename, new WriterProperties());
    }

    public PdfWriter(String filename, WriterProperties properties) throws FileNotFoundException {
        this(new FileOutputStream(filename), properties);
    }

    public PdfWriter(OutputStream out) {
        this(out, new WriterProperties());
    }

    public PdfWriter(OutputStream out, WriterProperties properties) {
        this.out = out;
        this.properties = properties;
    }

    public void close() throws IOException {
        out.close();
    }
}
