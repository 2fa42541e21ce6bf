// Stand-in for the MuPDF viewer module's com.artifex.mupdfdemo.Hit (native MuPDF; see MuPDFCore):
// what a tap on a page hit.
package com.artifex.mupdfdemo;

public enum Hit {
    Nothing, Widget, Annotation
}
