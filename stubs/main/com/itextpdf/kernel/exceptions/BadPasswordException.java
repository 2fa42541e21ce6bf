// Stand-in for iText 7's com.itextpdf.kernel.exceptions.BadPasswordException (iText's licence
// rules it out here): thrown when Apache PDFBox refuses the password.
package com.itextpdf.kernel.exceptions;

public class BadPasswordException extends RuntimeException {
    public BadPasswordException(String message, Throwable cause) {
        super(message, cause);
    }
}
