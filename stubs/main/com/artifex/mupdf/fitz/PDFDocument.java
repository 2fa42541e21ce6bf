// Stand-in for MuPDF's com.artifex.mupdf.fitz.PDFDocument (native MuPDF, no JVM build): the
// document, its pages and save, on Apache PDFBox. An encrypted file opens once
// authenticatePassword gives its password.
package com.artifex.mupdf.fitz;

import java.io.File;
import java.io.IOException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

public class PDFDocument extends Document {
    private final File file;
    private PDDocument doc;

    PDFDocument(String filename) {
        file = new File(filename);
        authenticatePassword("");
    }

    @Override
    public boolean authenticatePassword(String password) {
        if (doc != null) return true;
        try {
            doc = Loader.loadPDF(file, password);
            return true;
        } catch (InvalidPasswordException e) {
            return false;
        } catch (IOException e) {
            throw new RuntimeException("cannot open " + file, e);
        }
    }

    public boolean needsPassword() {
        return doc == null;
    }

    private PDDocument doc() {
        if (doc == null) throw new RuntimeException("document needs a password");
        return doc;
    }

    @Override
    public Page loadPage(int number) {
        return new PDFPage(doc(), doc().getPage(number));
    }

    public int countPages() {
        return doc().getNumberOfPages();
    }

    /** Writes the whole document to filename; options ("incremental", ...) are not needed. */
    public void save(String filename, String options) {
        try {
            doc().save(new File(filename));
        } catch (IOException e) {
            throw new RuntimeException("cannot save " + filename, e);
        }
    }

    @Override
    public void destroy() {
        try {
            if (doc != null) doc.close();
        } catch (IOException ignored) {
        }
        doc = null;
    }
}
