// Stand-in for ML Kit's translation entry point (com.google.mlkit.nl.translate.Translation).
package com.google.mlkit.nl.translate;

public final class Translation {

    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        return new Translator(options);
    }
}
