// Stand-in for ML Kit's text recognizer (com.google.mlkit.vision.text.TextRecognizer): runs Debian's
// tesseract on the image file (`tesseract FILE stdout -l eng`) off the main thread; its lines, in
// blocks split at blank lines, are the recognized Text. The Task fails when tesseract does.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.CommandRunner;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.util.ArrayList;
import java.util.List;

public final class TextRecognizer {

    private final TextRecognizerOptions options;

    TextRecognizer(TextRecognizerOptions options) {
        this.options = options;
    }

    public Task<Text> process(InputImage image) {
        return Tasks.call(CommandRunner.BACKGROUND, () -> {
            String output = CommandRunner.run(null, "tesseract", image.getFile().getPath(), "stdout",
                    "-l", options.getTesseractLanguage());
            List<Text.TextBlock> blocks = new ArrayList<>();
            List<Text.Line> lines = new ArrayList<>();
            // tesseract ends each page with a form feed
            for (String line : output.replace('\f', '\n').split("\n")) {
                if (!line.trim().isEmpty()) {
                    lines.add(new Text.Line(line.trim()));
                } else if (!lines.isEmpty()) {
                    blocks.add(new Text.TextBlock(lines));
                    lines = new ArrayList<>();
                }
            }
            if (!lines.isEmpty()) blocks.add(new Text.TextBlock(lines));
            return new Text(blocks);
        });
    }
}
