// Stand-in for iText 7's com.itextpdf.io.exceptions.IOException (iText's licence rules it out
// here): an image that can't be read.
package com.itextpdf.io.exceptions;

public class IOException extends RuntimeException {
    public IOException(String message, Throwable cause) {
        super(message, cause);
    }
}
