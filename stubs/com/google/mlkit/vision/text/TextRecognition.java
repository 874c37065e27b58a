// Stand-in for com.google.mlkit.vision.text.TextRecognition (ML Kit is not served). A client
// recognises text with Debian's tesseract (the tesseract-ocr package and its language data) on a
// background thread: the image, turned by its rotation, is written to a temporary PNG and read
// with `tesseract <png> stdout -l <languages>`, Latin ("eng") plus the options' script. The task
// fails when the image is under 32x32, the client is closed, or tesseract fails (e.g. missing
// language data).
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TextRecognition {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "text-recognition");
        thread.setDaemon(true);
        return thread;
    });

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new Client(options);
    }

    private static class Client implements TextRecognizer {
        private final String languages;
        private volatile boolean closed;

        Client(TextRecognizerOptionsInterface options) {
            switch (options.getLanguageOption()) {
                case TextRecognizerOptionsInterface.LATIN_AND_CHINESE:
                    languages = "eng+chi_sim+chi_tra";
                    break;
                case TextRecognizerOptionsInterface.LATIN_AND_DEVANAGARI:
                    languages = "eng+hin";
                    break;
                case TextRecognizerOptionsInterface.LATIN_AND_JAPANESE:
                    languages = "eng+jpn";
                    break;
                case TextRecognizerOptionsInterface.LATIN_AND_KOREAN:
                    languages = "eng+kor";
                    break;
                default:
                    languages = "eng";
            }
        }

        @Override
        public Task<Text> process(InputImage image) {
            TaskCompletionSource<Text> source = new TaskCompletionSource<>();
            if (closed) {
                source.setException(new IllegalStateException("This detector is already closed!"));
            } else if (image.getWidth() < 32 || image.getHeight() < 32) {
                source.setException(new IllegalArgumentException("InputImage width and height should be at least 32!"));
            } else {
                EXECUTOR.execute(() -> {
                    try {
                        // The result holds only the whole recognised string, whereas ML Kit's Text
                        // also gives text blocks, lines, elements and their bounding boxes; no
                        // layout or position comes back here.
                        source.setResult(new Text(recognize(image)));
                    } catch (Exception e) {
                        source.setException(e);
                    }
                });
            }
            return source.getTask();
        }

        private String recognize(InputImage image) throws Exception {
            Bitmap bitmap = image.getBitmapInternal();
            if (image.getRotationDegrees() != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(image.getRotationDegrees());
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            File png = File.createTempFile("ocr", ".png");
            try {
                try (OutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                Process process = new ProcessBuilder("tesseract", png.getPath(), "stdout", "-l", languages)
                        .redirectError(ProcessBuilder.Redirect.DISCARD)
                        .start();
                String out = readAll(process.getInputStream());
                if (process.waitFor() != 0) {
                    throw new Exception("tesseract failed for languages " + languages);
                }
                // tesseract ends the page with a form feed and blank lines
                return out.replaceAll("[\\s\\f]+$", "");
            } finally {
                png.delete();
            }
        }

        private static String readAll(InputStream in) throws Exception {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toString(StandardCharsets.UTF_8.name());
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
