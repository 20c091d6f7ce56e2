// Stand-in for ML Kit's identified language (com.google.mlkit.nl.languageid.IdentifiedLanguage): a
// BCP-47 tag, "und" when undetermined.
package com.google.mlkit.nl.languageid;

public final class IdentifiedLanguage {

    private final String languageTag;

    IdentifiedLanguage(String languageTag) {
        this.languageTag = languageTag;
    }

    public String getLanguageTag() {
        return languageTag;
    }
}
