// Stand-in helper for the ML Kit stand-ins (no ML Kit counterpart): runs their work, and the Debian
// commands they hand on to (apertium, tesseract), on background threads.
package com.google.mlkit.common;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class CommandRunner {

    /** Daemon threads: a pending task never keeps the process alive. */
    public static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(work -> {
        Thread thread = new Thread(work, "mlkit-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private CommandRunner() {
    }

    /**
     * Runs command with input (may be null) on its standard input and returns its standard output;
     * an IOException carries its error output when it exits with a failure.
     */
    public static String run(String input, String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).start();
        Future<?> writer = BACKGROUND.submit(() -> {
            try (OutputStream stdin = process.getOutputStream()) {
                if (input != null) stdin.write(input.getBytes(StandardCharsets.UTF_8));
            }
            return null;
        });
        Future<byte[]> errors = BACKGROUND.submit(() -> process.getErrorStream().readAllBytes());
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int exitCode = process.waitFor();
        try {
            writer.get();
            String errorText = new String(errors.get(), StandardCharsets.UTF_8).trim();
            if (exitCode != 0) {
                throw new IOException(String.join(" ", command) + " failed (" + exitCode + "): " + errorText);
            }
        } catch (ExecutionException e) {
            throw new IOException(String.join(" ", command) + " failed: " + e.getCause(), e.getCause());
        }
        return output;
    }
}
