package app.clicks

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import com.bravirex.hellotranslator.activity.RecognizeActivity
import com.google.mlkit.vision.common.internal.MobileVisionBase
import com.google.mlkit.vision.text.internal.TextRecognizerImpl
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import r8.c8_2
import r8.f8_2
import r8.i8_2
import r8.j8_2
import r8.k5_2
import r8.n8_2
import r8.o5_2
import r8.o8_2
import r8.p5_2
import r8.q5_2
import r8.v5_2
import r8.w5_2

/**
 * Runs text recognition on the image at uri for the source language and passes results to
 * ShowTextAction. The Boolean argument is ignored.
 */
class RecognizeImageAction(
    val activity: RecognizeActivity,
    val uri: Uri,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Throws if no source language is set.
        val lanCode = activity.srcLanguageData.d()!!.lanCode
        val callback = ShowTextAction(activity)
        Log.d("OcrUtils", "recognizeText: $lanCode  $uri")
        // Elapsed time measured from here covers loading, rotating and getting the logger.
        val startTime = SystemClock.elapsedRealtime()
        val contentResolver = activity.contentResolver

        // Load the picture and turn it upright according to its EXIF orientation
        val bitmap: Bitmap = try {
            // getBitmap returning null is treated like an unreadable Uri.
            var picture = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                ?: throw IOException("The image Uri could not be resolved.")
            var orientation = 0
            // Orientation is read only for content and file Uris. Other schemes keep 0 and get no
            // transform.
            if ("content" == uri.scheme || "file" == uri.scheme) {
                var exif: u1.a_2? = null
                try {
                    val stream = contentResolver.openInputStream(uri)
                    if (stream != null) {
                        try {
                            exif = u1.a_2(stream)
                        } catch (e: Throwable) {
                            // On a parse failure the stream is closed before rethrowing, so it is
                            // never left open.
                            try {
                                stream.close()
                            } catch (ignored: Throwable) {
                            }
                            throw e
                        }
                        stream.close()
                    }
                } catch (e: IOException) {
                    // A stream that cannot be opened only loses the rotation data, and the bitmap
                    // is still used.
                    mc.c_2.a.d("MLKitImageUtils", "failed to open file to read rotation meta data: $uri", e)
                }
                if (exif != null) {
                    // A missing tag defaults to 1, which falls into the else branch and applies no
                    // transform.
                    orientation = exif.m("Orientation", 1)
                }
            }
            var matrix: Matrix? = Matrix()
            val width = picture.width
            val height = picture.height
            // EXIF values: 2 and 4 mirror, 3 turns 180, 6 and 8 turn 90 either way, 5 and 7 turn
            // and mirror.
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
                // A quarter turn swaps the dimensions, so for example 4000x3000 becomes 3000x4000.
                val rotated = Bitmap.createBitmap(picture, 0, 0, width, height, matrix, true)
                // createBitmap may return the same object. Recycle only when a new bitmap was
                // made, so the result is never freed.
                if (picture !== rotated) {
                    picture.recycle()
                    picture = rotated
                }
            }
            picture
        } catch (e: FileNotFoundException) {
            // Only FileNotFoundException is logged before rethrowing. Other exceptions propagate
            // unlogged.
            mc.c_2.a.d("MLKitImageUtils", "Could not open file: $uri", e)
            throw e
        }

        val image = lc.a_2(bitmap, 0)
        val height = bitmap.height
        val width = bitmap.width
        val allocationByteCount = bitmap.allocationByteCount
        // The logger is obtained under the o8_2 class lock on every call.
        val logger = synchronized(o8_2::class.java) {
            val setFlags = 1 or 2
            // 1 or 2 is 3, so this missing-properties branch never throws.
            if (setFlags != 3) {
                val builder = StringBuilder()
                if (setFlags and 1 == 0) {
                    builder.append(" enableFirelog")
                }
                if (setFlags and 2 == 0) {
                    builder.append(" firelogEventType")
                }
                throw IllegalStateException("Missing required properties:" + builder.toString())
            }
            val options = c8_2("vision-common", true, 1)
            synchronized(o8_2::class.java) {
                // Created once on first use and then reused.
                if (o8_2.v == null) {
                    o8_2.v = n8_2()
                }
                o8_2.v.c(options) as i8_2
            }
        }

        // Report the image construction at most once every 30 seconds
        val elapsed = SystemClock.elapsedRealtime() - startTime
        val event = v5_2.INPUT_IMAGE_CONSTRUCTION
        val now = SystemClock.elapsedRealtime()
        // For example, logged at 10000 ms, skipped at 35000, and logged again at 40001.
        if (logger.i[event] == null || now - (logger.i[event] as Long) > TimeUnit.SECONDS.toMillis(30L)) {
            // The timestamp is stored before sending, so a repeat within the window is skipped.
            logger.i.put(event, now)
            val details = o5_2()
            details.c = k5_2.BITMAP
            details.b = p5_2.FILEPATH
            // The masks clear the sign bit, so the values are never negative. For example, -1 and
            // 0x7fffffff gives 2147483647.
            details.d = allocationByteCount and 0x7fffffff
            details.f = height and 0x7fffffff
            details.e = width and 0x7fffffff
            details.a = elapsed and 0x7fffffffffffffffL
            details.g = 0 and 0x7fffffff
            val imageInfo = q5_2(details)
            val eventData = w5_2()
            eventData.c = imageInfo
            val logEvent = j8_2(eventData, 0)
            val version = if (logger.e.o()) logger.e.k() as String else a8.l_2.c.a(logger.g)
            jc.q_2.INSTANCE.execute(f8_2(logger, logEvent, event, version))
        }

        // Pick the recognizer that fits the source language
        val recognizer = when (lanCode) {
            "ja" -> a0.j_2.d(rc.a_2(null))
            "ko" -> a0.j_2.d(sc.a_2(null))
            "zh-CN", "zh-TW" -> a0.j_2.d(pc.a_2(null))
            else -> a0.j_2.d(tc.a_2.c)
        }
        // The cast throws if the client is not a TextRecognizerImpl. Codes other than ja, ko,
        // zh-CN and zh-TW use the last branch.
        val base: MobileVisionBase = recognizer as TextRecognizerImpl
        // The closed check and the submission happen together under the detector's monitor.
        val task: e9.i_2 = synchronized(base) {
            if (base.v.get()) {
                // A closed detector yields a failed task instead of throwing here.
                e9.l_2.d(fc.a_2("This detector is already closed!", 14))
            } else if (image.b >= 32 && image.c >= 32) {
                base.w.a(base.y, mc.d_2(base, image), base.x.v as e9.r_2)
            } else {
                e9.l_2.d(fc.a_2("InputImage width and height should be at least 32!", 3))
            }
        }
        val successListener = j0.c_2(callback)
        val taskImpl = task as e9.c0_2
        val executor: Executor = e9.k_2.a
        // Both listeners wrap the same ShowTextAction instance.
        taskImpl.e(executor, successListener)
        taskImpl.d(executor, a0.j0_2(callback))
    }
}
