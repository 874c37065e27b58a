// Stand-in for androidx.camera.core.ImageCapture (CameraX is not served). There is no camera: the
// picture taken is the image file named by the system property "camera.picture" (tests and runs
// set their own). It is saved as the output options say (a file, a new MediaStore row through the
// content resolver, or a stream), then the callback hears onImageSaved on its executor. Unbound,
// without the property, with an unreadable picture or a failed save, it hears onError.
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final String PICTURE_PROPERTY = "camera.picture";
    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAPTURE_FAILED = 2;
    public static final int ERROR_CAMERA_CLOSED = 3;
    public static final int ERROR_INVALID_CAMERA = 4;

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class OutputFileOptions {
        final File file;
        final ContentResolver contentResolver;
        final Uri saveCollection;
        final ContentValues contentValues;
        final OutputStream outputStream;

        OutputFileOptions(File file, ContentResolver contentResolver, Uri saveCollection,
                ContentValues contentValues, OutputStream outputStream) {
            this.file = file;
            this.contentResolver = contentResolver;
            this.saveCollection = saveCollection;
            this.contentValues = contentValues;
            this.outputStream = outputStream;
        }

        public static final class Builder {
            private final OutputFileOptions options;

            public Builder(File file) {
                options = new OutputFileOptions(file, null, null, null, null);
            }

            public Builder(ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
                options = new OutputFileOptions(null, contentResolver, saveCollection, contentValues, null);
            }

            public Builder(OutputStream outputStream) {
                options = new OutputFileOptions(null, null, null, null, outputStream);
            }

            public OutputFileOptions build() {
                return options;
            }
        }
    }

    private ImageCapture() {
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        String picture = System.getProperty(PICTURE_PROPERTY);
        if (!bound) {
            fail(executor, callback, ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null);
        } else if (picture == null || !new File(picture).canRead()) {
            fail(executor, callback, ERROR_CAPTURE_FAILED, "No picture: set " + PICTURE_PROPERTY, null);
        } else {
            try {
                // The copy runs on the calling thread before takePicture returns, and only the
                // callback goes through the executor; in CameraX the capture and save happen in
                // the background and takePicture returns at once.
                Uri savedUri = save(new File(picture), options);
                executor.execute(() -> callback.onImageSaved(new OutputFileResults(savedUri)));
            } catch (IOException | RuntimeException e) {
                fail(executor, callback, ERROR_FILE_IO, "Failed to write the picture", e);
            }
        }
    }

    private static Uri save(File picture, OutputFileOptions options) throws IOException {
        if (options.file != null) {
            try (OutputStream out = new FileOutputStream(options.file)) {
                copy(picture, out);
            }
            return Uri.fromFile(options.file);
        }
        if (options.outputStream != null) {
            copy(picture, options.outputStream);
            return null;
        }
        Uri uri = options.contentResolver.insert(options.saveCollection, options.contentValues);
        if (uri == null) {
            throw new IOException("Failed to insert URI.");
        }
        try (OutputStream out = options.contentResolver.openOutputStream(uri)) {
            if (out == null) {
                throw new IOException("Failed to open output stream for " + uri);
            }
            copy(picture, out);
        }
        return uri;
    }

    private static void copy(File picture, OutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(picture)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    private static void fail(Executor executor, OnImageSavedCallback callback, int error, String message,
            Throwable cause) {
        executor.execute(() -> callback.onError(new ImageCaptureException(error, message, cause)));
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
