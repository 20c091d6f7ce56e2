// Stand-in for ML Kit's input image (com.google.mlkit.vision.common.InputImage): the image file the
// text recognizer hands on to tesseract. A content Uri is copied into the app's cache first.
package com.google.mlkit.vision.common;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class InputImage {

    private final File file;

    private InputImage(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            if (!file.canRead()) throw new FileNotFoundException(uri.toString());
            return new InputImage(file);
        }
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            if (input == null) throw new FileNotFoundException(uri.toString());
            File copy = File.createTempFile("input-image", null, context.getCacheDir());
            Files.copy(input, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new InputImage(copy);
        }
    }
}
