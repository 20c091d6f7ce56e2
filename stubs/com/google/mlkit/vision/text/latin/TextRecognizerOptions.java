// Stand-in for ML Kit's Latin-script recognizer settings (com.google.mlkit.vision.text.latin.TextRecognizerOptions):
// tesseract's English data reads Latin script.
package com.google.mlkit.vision.text.latin;

public final class TextRecognizerOptions {

    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions("eng");

    private final String tesseractLanguage;

    private TextRecognizerOptions(String tesseractLanguage) {
        this.tesseractLanguage = tesseractLanguage;
    }

    /** The tesseract language data (-l) this script is read with. */
    public String getTesseractLanguage() {
        return tesseractLanguage;
    }
}
