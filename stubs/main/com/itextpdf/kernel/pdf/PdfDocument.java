// Stand-in for iText 7's com.itextpdf.kernel.pdf.PdfDocument (iText's licence rules it out here),
// on Apache PDFBox: read (with a password), write on close (encrypted as the writer asks, else
// with all security removed), copy pages, add pages.
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.exceptions.BadPasswordException;
import com.itextpdf.kernel.geom.PageSize;
import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

/**
 * Loads a PDFBox document from the reader or creates an empty one; the first close() saves it to
 * the writer's stream, if any.
 */
public class PdfDocument implements Closeable {
    private final PDDocument doc;
    private final PdfWriter writer;
    private PageSize defaultPageSize = PageSize.A4;
    private boolean closed;

    public PdfDocument(PdfReader reader) {
        this(reader, null);
    }

    public PdfDocument(PdfWriter writer) {
        this.doc = new PDDocument();
        this.writer = writer;
    }

    public PdfDocument(PdfReader reader, PdfWriter writer) {
        try {
            doc = Loader.loadPDF(reader.file, reader.password);
        } catch (InvalidPasswordException e) {
            throw new BadPasswordException("Bad user password", e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.writer = writer;
        if (writer != null && doc.isEncrypted() && !reader.unethicalReading
                && !doc.getCurrentAccessPermission().isOwnerPermission()) {
            throw new BadPasswordException("PdfReader is not opened with owner password", null);
        }
    }

    /** The PDFBox document, for the layout stand-ins. */
    public PDDocument getDocument() {
        return doc;
    }

    public void setDefaultPageSize(PageSize pageSize) {
        defaultPageSize = pageSize;
    }

    public int getNumberOfPages() {
        return doc.getNumberOfPages();
    }

    public PdfPage addNewPage() {
        PDPage page = new PDPage(new PDRectangle(defaultPageSize.getWidth(), defaultPageSize.getHeight()));
        doc.addPage(page);
        return new PdfPage(page);
    }

    /** Pages pageFrom..pageTo (1-based) appended to toDocument. */
    public void copyPagesTo(int pageFrom, int pageTo, PdfDocument toDocument) {
        try {
            // Returns nothing, unlike iText's copyPagesTo, which returns the list of copied pages.
            for (int i = pageFrom; i <= pageTo; i++) toDocument.doc.importPage(doc.getPage(i - 1));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() {
        if (closed) return;
        closed = true;
        try {
            if (writer != null) {
                if (writer.properties.policy != null) doc.protect(writer.properties.policy);
                else doc.setAllSecurityToBeRemoved(true);
                doc.save(writer.out);
                writer.out.close();
            }
            doc.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
