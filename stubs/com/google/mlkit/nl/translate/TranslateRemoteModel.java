// Stand-in for ML Kit's translation model (com.google.mlkit.nl.translate.TranslateRemoteModel): the
// model of one language, named by its code.
package com.google.mlkit.nl.translate;

import com.google.mlkit.common.model.RemoteModel;

public final class TranslateRemoteModel extends RemoteModel {

    private TranslateRemoteModel(String language) {
        super("translate-" + language);
    }

    public static final class Builder {
        private final String language;

        public Builder(String language) {
            this.language = language;
        }

        public TranslateRemoteModel build() {
            return new TranslateRemoteModel(language);
        }
    }
}
