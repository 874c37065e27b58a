/*
 * Runs the OCR screen, RecognizeActivity, through its paths under Robolectric, with the camera's
 * picture supplied from a file. picture writes a PNG and sets ImageCapture.PICTURE_PROPERTY to the
 * file's path. setUp grants the camera and joins the output and input streams of MediaStore row 1
 * to one buffer. RealMediaBitmaps decodes whatever was written to that row, so the bytes the
 * capture saves are the ones recognition reads. Recognition runs on its own thread, so
 * waitUntilFinishing polls the main looper with real sleeps. translateIntent then picks the
 * translate screen's start out of whatever screens were started before it.
 */
package com.bravirex.hellotranslator.activity

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Intent
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.ImageCapture
import app.hub.TranslateTask
import app.hub.TranslationRepository
import db.DatabaseHolder
import model.Language
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/** The OCR screen: guide, camera, capture, recognition and on to the translate screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OcrTest.RealMediaBitmaps::class])
class OcrTest {
    /**
     * Robolectric answers MediaStore.Images.Media.getBitmap with a blank 100x100 bitmap; this
     * restores the platform's own reading of the image (its stream, decoded).
     */
    @Implements(MediaStore.Images.Media::class)
    class RealMediaBitmaps {
        companion object {
            @JvmStatic
            @Implementation
            fun getBitmap(cr: ContentResolver, url: Uri): Bitmap = cr.openInputStream(url)!!.use { BitmapFactory.decodeStream(it) }
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Granted so that opening the screen can start the camera. deniedPermissionClosesTheScreen
        // takes the permission away again.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The MediaStore row the capture inserts (Robolectric's media provider numbers from 1)
        // takes the picture and gives it back.
        val saved = ByteArrayOutputStream()
        // The output stream and the input supplier share one buffer, and the supplier copies the
        // buffer each time it is called. A read after the capture therefore sees the saved
        // picture.
        val row = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
        shadowOf(app.contentResolver).registerOutputStream(row, saved)
        shadowOf(app.contentResolver).registerInputStreamSupplier(row) { ByteArrayInputStream(saved.toByteArray()) }
    }

    @After
    fun clearPicture() {
        // Cleared after each test so that one test's picture does not reach the next.
        // captureWithoutAPictureFails needs no picture to be set.
        System.clearProperty(ImageCapture.PICTURE_PROPERTY)
    }

    /** Sets the camera's picture: the test resource ocr/hello_world.png, or else a blank white PNG. */
    private fun picture(withWords: Boolean) {
        val file = File.createTempFile("picture", ".png")
        // The temporary file is removed when the JVM exits.
        file.deleteOnExit()
        FileOutputStream(file).use { out ->
            if (withWords) {
                javaClass.getResourceAsStream("/ocr/hello_world.png")!!.use { it.copyTo(out) }
            } else {
                // An all-white 320x120 image holds no text, which drives the path where
                // recognition fails.
                val blank = Bitmap.createBitmap(320, 120, Bitmap.Config.ARGB_8888)
                blank.eraseColor(Color.WHITE)
                blank.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        }
        // The capture takes its picture from the file named by this property.
        System.setProperty(ImageCapture.PICTURE_PROPERTY, file.path)
    }

    private fun guideSeen(seen: Boolean) =
        app.getSharedPreferences("app_config", Context.MODE_PRIVATE).edit().putBoolean("shown_ocr_guide", seen).commit()

    private fun open(): RecognizeActivity {
        val activity = Robolectric.buildActivity(RecognizeActivity::class.java).setup().get()
        // Runs the tasks that setup left on the main looper before the test inspects the screen.
        ShadowLooper.idleMainLooper()
        return activity
    }

    /** Lets the main thread run until the screen closes (recognition runs on its own thread). */
    private fun waitUntilFinishing(activity: RecognizeActivity) {
        // Waits up to 60 s of wall time. Each round runs the main looper's ready tasks, which
        // include the recognition result posted back, and then sleeps 50 ms.
        val end = System.currentTimeMillis() + 60_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertTrue(activity.isFinishing)
    }

    /** The translate screen's start, after any ad screen. */
    private fun translateIntent(): Intent {
        while (true) {
            // Takes started intents oldest first and skips any that are not the translate screen.
            // Running out of intents fails the test.
            val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("translate screen not started")
            if (intent.component?.className == TranslateActivity::class.java.name) return intent
        }
    }

    @Test
    fun guideThenCaptureRecognisesTheWordsIntoTheTranslateScreenWhereOneTapTranslatesThem() {
        // Fixed languages and TranslateTest's server let the later tap turn the text into a stored
        // record.
        TranslationRepository.getInstance().saveSourceLanguage(Language("en", "English"))
        TranslationRepository.getInstance().saveTargetLanguage(Language("es", "Spanish"))
        TranslateTask.baseUrl = TranslateTest.serverUrl()
        guideSeen(false)
        picture(true)
        val activity = open()
        // 200 ms lets the guide come up. imageCapture stays null until the guide is dismissed.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
        // The guide is up over the screen and the camera waits for it.
        assertNull(activity.imageCapture)
        val decor = activity.window.decorView as ViewGroup
        // The guide is the decor view's last child. Tapping it dismisses it and records it as
        // seen.
        decor.getChildAt(decor.childCount - 1).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(app.getSharedPreferences("app_config", Context.MODE_PRIVATE).getBoolean("shown_ocr_guide", false))
        assertNotNull(activity.imageCapture)
        // A set surfaceRequest shows that the preview has been given a surface.
        assertNotNull(activity.viewBinding.pvImg.surfaceRequest)

        activity.viewBinding.ivConfirm.performClick()
        ShadowLooper.idleMainLooper()
        // After the capture the still photo replaces the live preview.
        assertEquals(View.VISIBLE, activity.viewBinding.ivPhoto.visibility)
        assertEquals(View.INVISIBLE, activity.viewBinding.pvImg.visibility)
        waitUntilFinishing(activity)
        val intent = translateIntent()
        val translate = Robolectric.buildActivity(TranslateActivity::class.java, intent).setup().get()
        val text = translate.binding.etText.text.toString()
        // The recognized text is the assertion message, so a failure shows what was read.
        assertTrue(text, text.contains("HELLO WORLD"))
        // The handed-over text shows the Translate button at once, and one tap translates it.
        assertEquals(View.VISIBLE, translate.binding.layoutTranslate.visibility)
        translate.binding.layoutTranslate.performClick()
        val end = System.currentTimeMillis() + 20_000
        // Polls for up to 20 s until the history list has an item. The single stored record must
        // hold the recognized text as its source.
        while (translate.binding.rvHistory.adapter!!.itemCount == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals(text, DatabaseHolder.instance.recordBox.all.single().srcText)
    }

    @Test
    fun captureWithoutAPictureFails() {
        guideSeen(true)
        val activity = open()
        // No picture property is set, so the capture fails, a toast says so and the preview stays
        // up.
        activity.viewBinding.ivConfirm.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Photo capture failed", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, activity.viewBinding.pvImg.visibility)
    }

    @Test
    fun aPictureWithoutTextOpensTranslateEmptyWithRecognizeFailed() {
        guideSeen(true)
        picture(false)
        val activity = open()
        activity.viewBinding.ivConfirm.performClick()
        waitUntilFinishing(activity)
        // A picture with no text still opens the translate screen, but with an empty
        // recognized_text.
        assertEquals("", translateIntent().getStringExtra("recognized_text"))
        assertEquals("Recognize failed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deniedPermissionClosesTheScreen() {
        guideSeen(true)
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val activity = open()
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        // The denial is delivered straight to the activity with request code 10, and the screen
        // closes without a camera.
        activity.onRequestPermissionsResult(10, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("Permissions not granted by the user.", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        assertNull(activity.imageCapture)
    }

    @Test
    fun copyAndRemake() {
        guideSeen(true)
        val activity = open()
        // Copy with an empty result only shows a toast.
        activity.viewBinding.layoutCopy.performClick()
        assertEquals("OCR result is empty", ShadowToast.getTextOfLatestToast())
        activity.viewBinding.tvResult.text = "Bonjour"
        activity.viewBinding.layoutCopy.performClick()
        assertEquals("Copy successfully", ShadowToast.getTextOfLatestToast())
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Bonjour", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // The result state is set by hand. Remake hides the photo and the result and brings back
        // the preview and the shutter button.
        activity.viewBinding.ivPhoto.visibility = View.VISIBLE
        activity.viewBinding.layoutResult.visibility = View.VISIBLE
        activity.viewBinding.pvImg.visibility = View.INVISIBLE
        activity.viewBinding.layoutRemake.performClick()
        assertEquals(View.GONE, activity.viewBinding.ivPhoto.visibility)
        assertEquals(View.GONE, activity.viewBinding.layoutResult.visibility)
        assertEquals(View.VISIBLE, activity.viewBinding.pvImg.visibility)
        assertEquals(View.VISIBLE, activity.viewBinding.ivConfirm.visibility)
    }
}
