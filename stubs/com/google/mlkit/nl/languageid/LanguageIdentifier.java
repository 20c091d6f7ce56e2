// Stand-in for ML Kit's language identifier (com.google.mlkit.nl.languageid.LanguageIdentifier): hands
// the text on to the served com.optimaize.languagedetector detector off the main thread; the
// possible languages come most likely first, and a single "und" when it finds none.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.CommandRunner;
import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LanguageIdentifier {

    private static final String UNDETERMINED_LANGUAGE_TAG = "und";

    private static LanguageDetector detector;

    LanguageIdentifier() {
    }

    /** Reading the built-in language profiles takes a while: done once, on first use. */
    private static synchronized LanguageDetector detector() throws IOException {
        if (detector == null) {
            detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
                    .withProfiles(new LanguageProfileReader().readAllBuiltIn())
                    .build();
        }
        return detector;
    }

    public Task<List<IdentifiedLanguage>> identifyPossibleLanguages(String text) {
        return Tasks.call(CommandRunner.BACKGROUND, () -> {
            List<IdentifiedLanguage> languages = new ArrayList<>();
            CharSequence textObject = CommonTextObjectFactories.forDetectingShortCleanText().forText(text);
            for (DetectedLanguage language : detector().getProbabilities(textObject)) {
                languages.add(new IdentifiedLanguage(language.getLocale().toString()));
            }
            if (languages.isEmpty()) {
                return Collections.singletonList(new IdentifiedLanguage(UNDETERMINED_LANGUAGE_TAG));
            }
            return languages;
        });
    }
}
