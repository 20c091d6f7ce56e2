// Stand-in for ML Kit's translation language codes (com.google.mlkit.nl.translate.TranslateLanguage).
package com.google.mlkit.nl.translate;

public final class TranslateLanguage {

    public static final String ENGLISH = "en";
    public static final String SPANISH = "es";

    private TranslateLanguage() {
    }
}
