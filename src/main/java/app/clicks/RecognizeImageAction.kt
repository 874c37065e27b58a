/*
 * Runs on-device text recognition on a captured photo after the ad step. It decodes the image from
 * its Uri and reads the EXIF orientation for content and file Uris. It then applies the matching
 * flip or rotation to get an upright bitmap and picks an ML Kit recognizer by the source language
 * code. The recognized text, or an empty string on failure, goes to ShowTextAction, which passes
 * it on to the UI thread.
 */
package app.clicks

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import com.bravirex.hellotranslator.activity.RecognizeActivity
import androidx.exifinterface.media.ExifInterface
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class RecognizeImageAction(
    val activity: RecognizeActivity,
    val uri: Uri,
) : (Boolean) -> Unit {
    /**
     * The success flag is ignored. srcLanguageData must already hold a value, or the !! throws.
     */
    override fun invoke(success: Boolean) {
        val languageCode = activity.srcLanguageData.value!!.code
        val callback = ShowTextAction(activity)
        Log.d("OcrUtils", "recognizeText: $languageCode  $uri")
        val contentResolver = activity.contentResolver

        // Load the picture and turn it upright according to its EXIF orientation
        val bitmap: Bitmap = try {
            // The elvis guard turns a null decode result into an IOException, which is not caught
            // by the catch below.
            var picture = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                ?: throw IOException("The image Uri could not be resolved.")
            // Orientation 0 reaches the else branch and leaves the bitmap as decoded. It stays 0
            // for other Uri schemes or when EXIF cannot be read.
            var orientation = 0
            if ("content" == uri.scheme || "file" == uri.scheme) {
                var exif: ExifInterface? = null
                try {
                    val stream = contentResolver.openInputStream(uri)
                    if (stream != null) {
                        // If parsing fails, the stream is closed before the error is rethrown. A
                        // rethrown IOException is logged below, while other throwables propagate.
                        try {
                            exif = ExifInterface(stream)
                        } catch (e: Throwable) {
                            try {
                                stream.close()
                            } catch (ignored: Throwable) {
                            }
                            throw e
                        }
                        stream.close()
                    }
                } catch (e: IOException) {
                    Log.d("MLKitImageUtils", "failed to open file to read rotation meta data: $uri", e)
                }
                if (exif != null) {
                    // A missing tag defaults to 1, the normal orientation, which also takes the
                    // else branch.
                    orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
                }
            }
            var matrix: Matrix?
            matrix = Matrix()
            val width = picture.width
            val height = picture.height
            // EXIF values 2 to 8 map to a mirror, a rotation or both. For example, 6 rotates by 90
            // degrees and 8 by -90, while 1 and unknown values set matrix to null so no copy is
            // made.
            when (orientation) {
                2 -> {
                    matrix = Matrix()
                    matrix.postScale(-1.0f, 1.0f)
                }
                3 -> matrix.postRotate(180.0f)
                4 -> matrix.postScale(1.0f, -1.0f)
                5 -> {
                    matrix.postRotate(90.0f)
                    matrix.postScale(-1.0f, 1.0f)
                }
                6 -> matrix.postRotate(90.0f)
                7 -> {
                    matrix.postRotate(-90.0f)
                    matrix.postScale(-1.0f, 1.0f)
                }
                8 -> matrix.postRotate(-90.0f)
                else -> matrix = null
            }
            if (matrix != null) {
                // With a 90-degree matrix, a 4000x3000 picture becomes 3000x4000, and filtering
                // smooths the resampled pixels.
                val rotated = Bitmap.createBitmap(picture, 0, 0, width, height, matrix, true)
                // Only a distinct source bitmap is recycled, so the returned bitmap is never
                // freed.
                if (picture !== rotated) {
                    picture.recycle()
                    picture = rotated
                }
            }
            picture
        } catch (e: FileNotFoundException) {
            Log.d("MLKitImageUtils", "Could not open file: $uri", e)
            throw e
        }

        // Rotation 0 is passed because the bitmap is already upright. zh-CN and zh-TW share the
        // Chinese model, and any other code uses the default Latin recognizer.
        val image = InputImage.fromBitmap(bitmap, 0)

        // Pick the recognizer that fits the source language
        val recognizer = when (languageCode) {
            "ja" -> TextRecognition.getClient(JapaneseTextRecognizerOptions.Builder().build())
            "ko" -> TextRecognition.getClient(KoreanTextRecognizerOptions.Builder().build())
            "zh-CN", "zh-TW" -> TextRecognition.getClient(ChineseTextRecognizerOptions.Builder().build())
            else -> TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        }
        // Both listeners hand the text to the same ShowTextAction; a failure hands on empty text.
        recognizer.process(image)
            .addOnSuccessListener { callback(it.text) }
            .addOnFailureListener { callback("") }
    }
}
