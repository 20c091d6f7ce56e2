// Stand-in for ML Kit's on-device translator (com.google.mlkit.nl.translate.Translator): hands the
// text on to Debian's apertium (`apertium -u MODE`, the text on its standard input) off the main
// thread. The mode is the installed apertium pair for the two languages, named by their two- or
// three-letter codes (apertium-eng-spa installs eng-spa and spa-eng); the Task fails for a pair that
// is not installed. Downloading the models marks both languages' models present.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.CommandRunner;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class Translator {

    private final TranslatorOptions options;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        RemoteModelManager manager = RemoteModelManager.getInstance();
        return Tasks.whenAll(
                manager.download(new TranslateRemoteModel.Builder(options.getSourceLanguage()).build(), conditions),
                manager.download(new TranslateRemoteModel.Builder(options.getTargetLanguage()).build(), conditions));
    }

    private volatile boolean closed;

    public Task<String> translate(String text) {
        return Tasks.call(CommandRunner.BACKGROUND, () -> {
            if (closed) throw new IllegalStateException("The translator is closed");
            String output = CommandRunner.run(text, "apertium", "-u", installedMode());
            // apertium ends its output with the input's line break, or adds one
            return !text.endsWith("\n") && output.endsWith("\n") ? output.substring(0, output.length() - 1) : output;
        });
    }

    /** Releases the translator: a closed one translates no more. */
    public void close() {
        closed = true;
    }

    private String installedMode() throws Exception {
        String source = options.getSourceLanguage();
        String target = options.getTargetLanguage();
        List<String> installed = Arrays.asList(CommandRunner.run(null, "apertium", "-l").trim().split("\\s+"));
        String mode = source + "-" + target;
        if (installed.contains(mode)) return mode;
        mode = new Locale(source).getISO3Language() + "-" + new Locale(target).getISO3Language();
        if (installed.contains(mode)) return mode;
        throw new IllegalStateException("No apertium pair is installed for " + source + "-" + target
                + " (installed: " + String.join(", ", installed) + ")");
    }
}
