// Stand-in for ML Kit's com.google.mlkit.vision.text.latin.TextRecognizerOptions (text-recognition
// needs device parts): the Latin-script options, read by the tesseract-backed recogniser as English.
package com.google.mlkit.vision.text.latin;

public class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {}
}
