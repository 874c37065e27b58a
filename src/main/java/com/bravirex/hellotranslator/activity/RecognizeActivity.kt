/*
 * Runs a camera screen that saves a photo to MediaStore, lets the user choose or swap the source
 * and target languages, and copy or retake the recognized result. initData wires the language
 * observers and then starts the camera, first showing a one-time guide and requesting permissions
 * if needed. A permission result with request code 10 either starts the camera or closes the
 * screen. The two language LiveData mirror the repository: clicks save to the repository, and
 * refreshLanguages (also called in onResume) pushes any changed value back. startTranslateWithText
 * hands recognized text to TranslateActivity and closes this screen.
 */
package com.bravirex.hellotranslator.activity

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.ads.AdLoader
import app.ads.AdStates
import app.clicks.BaseActivity
import app.clicks.CaptureListener
import app.clicks.IgnoreBooleanAction
import bindings.ActivityRecognizeBinding
import callbacks.TargetLanguageObserver
import capture.SourceLanguageObserver
import com.bravirex.hellotranslator.R
import com.bravirex.hellotranslator.activity.shadowlayout.ShadowLayout
import hints.GuideTask
import app.hub.TranslationRepository
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import tasks.CameraProviderListener
import util.ViewUtils

/**
 * Screen that wraps the camera recognition flow.
 */
class RecognizeActivity : BaseActivity<ActivityRecognizeBinding>(), View.OnClickListener {
    /**
     * Created in initData and shut down in onDestroy.
     */
    lateinit var cameraExecutor: ExecutorService
    /**
     * The confirm button does nothing while this is null.
     */
    var imageCapture: ImageCapture? = null
    /**
     * Inflates the layout with no parent and looks up every child, so a layout without any of
     * these ids throws at first access, naming the missing resource.
     */
    val viewBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_recoginze, null, false)
        // Reports a required child view that is missing from the inflated layout
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val ivConfirm = ViewUtils.findChildViewById(view, R.id.ivConfirm) as ImageView? ?: missing(R.id.ivConfirm)
        val ivGoBack = ViewUtils.findChildViewById(view, R.id.ivGoBack) as ImageView? ?: missing(R.id.ivGoBack)
        val ivPhoto = ViewUtils.findChildViewById(view, R.id.ivPhoto) as ImageView? ?: missing(R.id.ivPhoto)
        val ivSwapLanguage = ViewUtils.findChildViewById(view, R.id.ivSwapLanguage) as ImageView?
            ?: missing(R.id.ivSwapLanguage)
        // The root is passed into two slots of the binding, and rootLayout reads it back through
        // layoutRoot.
        val layout = view as LinearLayout
        val layoutCopy = ViewUtils.findChildViewById(view, R.id.layoutCopy) as ShadowLayout?
            ?: missing(R.id.layoutCopy)
        val layoutRemake = ViewUtils.findChildViewById(view, R.id.layoutRemake) as ShadowLayout?
            ?: missing(R.id.layoutRemake)
        val layoutResult = ViewUtils.findChildViewById(view, R.id.layoutResult) as ConstraintLayout?
            ?: missing(R.id.layoutResult)
        val layoutSrcLan = ViewUtils.findChildViewById(view, R.id.layoutSrcLan) as RelativeLayout?
            ?: missing(R.id.layoutSrcLan)
        val layoutTgtLan = ViewUtils.findChildViewById(view, R.id.layoutTgtLan) as RelativeLayout?
            ?: missing(R.id.layoutTgtLan)
        val layoutTitle = ViewUtils.findChildViewById(view, R.id.layoutTitle) as RelativeLayout?
            ?: missing(R.id.layoutTitle)
        val pvImg = ViewUtils.findChildViewById(view, R.id.pvImg) as PreviewView? ?: missing(R.id.pvImg)
        val tvResult = ViewUtils.findChildViewById(view, R.id.tvResult) as TextView? ?: missing(R.id.tvResult)
        val tvSrcLan = ViewUtils.findChildViewById(view, R.id.tvSrcLan) as TextView? ?: missing(R.id.tvSrcLan)
        val tvTgtLan = ViewUtils.findChildViewById(view, R.id.tvTgtLan) as TextView? ?: missing(R.id.tvTgtLan)
        // No cast here, so any View type is accepted for the result tag.
        val vResultTag = ViewUtils.findChildViewById(view, R.id.vResultTag) ?: missing(R.id.vResultTag)
        ActivityRecognizeBinding(
            layout, ivConfirm, ivGoBack, ivPhoto, ivSwapLanguage, layout, layoutCopy, layoutRemake,
            layoutResult, layoutSrcLan, layoutTgtLan, layoutTitle, pvImg, tvResult, tvSrcLan, tvTgtLan, vResultTag
        )
    }
    val rootLayout by lazy { viewBinding.layoutRoot }
    /**
     * Both values are seeded from the repository when the activity is constructed, so the non-null
     * assertions in refreshLanguages and onClick hold from the start.
     */
    val srcLanguageData = MutableLiveData(TranslationRepository.getInstance().loadSourceLanguage())
    val tgtLanguageData = MutableLiveData(TranslationRepository.getInstance().loadTargetLanguage())
    override fun getStatusBarContainer(): ViewGroup = rootLayout
    override val binding: ActivityRecognizeBinding get() = viewBinding

    override fun initData() {
        srcLanguageData.observe(this, SourceLanguageObserver(this, 1))
        tgtLanguageData.observe(this, TargetLanguageObserver(this))
        // Starts the camera, or asks for the missing permissions first.
        val startCameraAfterHint = {
            if (hasCameraPermission()) startCamera() else ActivityCompat.requestPermissions(this, PERMISSIONS, 10)
        }
        // While shown_ocr_guide is false, the guide is posted on ivConfirm so it runs after
        // layout; it receives the start-camera callback to run when it finishes.
        val prefs = getSharedPreferences("app_config", Context.MODE_PRIVATE)
        if (prefs.getBoolean("shown_ocr_guide", false)) {
            startCameraAfterHint()
        } else {
            viewBinding.ivConfirm.post(GuideTask(this, prefs, startCameraAfterHint, 1))
        }
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Preloads both ad types; the load results are ignored.
        AdLoader().load(AdStates.interstitialState, IgnoreBooleanAction)
        AdLoader().load(AdStates.nativeState, IgnoreBooleanAction)

    }

    override fun initListeners() {
        viewBinding.ivGoBack.setOnClickListener(this)
        viewBinding.ivConfirm.setOnClickListener(this)
        viewBinding.layoutSrcLan.setOnClickListener(this)
        viewBinding.layoutTgtLan.setOnClickListener(this)
        viewBinding.ivSwapLanguage.setOnClickListener(this)
        viewBinding.layoutCopy.setOnClickListener(this)
        viewBinding.layoutRemake.setOnClickListener(this)
    }

    override fun initViews() {
        viewBinding.tvResult.movementMethod = ScrollingMovementMethod.getInstance()
    }

    /**
     * Returns false at the first permission in PERMISSIONS that is not granted, so every entry
     * must be granted for true.
     */
    fun hasCameraPermission(): Boolean {
        PERMISSIONS.forEach {
            if (ContextCompat.checkSelfPermission(baseContext, it) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Only sets a value when the language code differs, so observers do not fire again when the
     * same language is reloaded.
     */
    fun refreshLanguages() {
        val srcL = TranslationRepository.getInstance().loadSourceLanguage()
        if (srcL.code != srcLanguageData.value!!.code) {
            srcLanguageData.setValue(srcL)
        }
        val tgtL = TranslationRepository.getInstance().loadTargetLanguage()
        if (tgtL.code != tgtLanguageData.value!!.code) {
            tgtLanguageData.setValue(tgtL)
        }
    }

    fun startCamera() {
        // The listener receives the future and this activity, and runs once the provider is ready.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main thread once the camera provider is ready
        cameraProviderFuture.addListener(
            CameraProviderListener(cameraProviderFuture, this, 3), ContextCompat.getMainExecutor(this)
        )
    }

    companion object {
        @JvmField
        val PERMISSIONS = (mutableListOf(Manifest.permission.CAMERA).apply
        {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }).toTypedArray()

        @JvmStatic
        fun startTranslateWithText(recognizeActivity: RecognizeActivity, text: String?) {
            if (recognizeActivity.loadingDialog.isShowing) recognizeActivity.loadingDialog.dismiss()
            val intent = Intent(recognizeActivity, TranslateActivity::class.java)
            intent.putExtra("recognized_text", text)
            recognizeActivity.startActivity(intent)
            if (text.isNullOrEmpty()) {
                Toast.makeText(recognizeActivity, "Recognize failed", Toast.LENGTH_SHORT).show()
            }
            recognizeActivity.finish()
        }
    }

    /**
     * Closes the screen directly instead of using the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Matches the clicked view by identity against the bound views.
     */
    override fun onClick(v: View) {
        if (v === viewBinding.ivGoBack) {
            finish()
        } else if (v === viewBinding.ivConfirm) {
            val localCapture = imageCapture
            if (localCapture != null) {
                // The millisecond-precision timestamp becomes the image's display name, so shots
                // taken at least 1 ms apart get distinct names.
                val name = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                    .format(System.currentTimeMillis())
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    // The relative path column is only set above Android P.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/CameraX-Image")
                    }
                }

                // The picture is saved as a new MediaStore image with the values above
                val outputOptions = ImageCapture.OutputFileOptions.Builder(
                    contentResolver,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues).build()

                // Capture callbacks are delivered on the main thread through CaptureListener.
                localCapture.takePicture(
                    outputOptions, ContextCompat.getMainExecutor(
                        this), CaptureListener(this))
            }
        } else if (v === viewBinding.ivSwapLanguage) {
            // A source of "auto" blocks the swap, so "auto" never becomes the target language.
            if (srcLanguageData.value!!.code == "auto") {
                return
            }
            // Both saves happen before the refresh, because refreshLanguages reloads both values
            // from the repository.
            TranslationRepository.getInstance().saveSourceLanguage(tgtLanguageData.value!!)
            TranslationRepository.getInstance().saveTargetLanguage(srcLanguageData.value!!)
            refreshLanguages()
        } else if (v === viewBinding.layoutSrcLan) {
            // Opens the language list in source mode; onResume reloads both languages from the
            // repository when this screen is shown again.
            val intent = Intent(this, ListActivity::class.java)
            intent.putExtra("is_src_language", true)
            startActivity(intent)
            overridePendingTransition(R.anim.ac_bottom_in, R.anim.ac_bottom_silent)
        } else if (v === viewBinding.layoutTgtLan) {
            // Same list screen in target mode.
            val intent = Intent(this, ListActivity::class.java)
            intent.putExtra("is_src_language", false)
            startActivity(intent)
            overridePendingTransition(R.anim.ac_bottom_in, R.anim.ac_bottom_silent)
        } else if (v === viewBinding.layoutCopy) {
            // Copies whatever text the result view currently shows.
            val content = viewBinding.tvResult.text.toString()
            if (content.isEmpty()) {
                Toast.makeText(this, "OCR result is empty", Toast.LENGTH_SHORT).show()
            } else {
                // A null clipboard service skips the copy, but the success toast still appears.
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
                val textClipData = ClipData.newPlainText("Content:", content)
                clipboard?.setPrimaryClip(textClipData)
                Toast.makeText(this, "Copy successfully", Toast.LENGTH_SHORT).show()
            }
        } else if (v === viewBinding.layoutRemake) {
            // Hides the photo and result and brings back the live preview and confirm button for
            // another shot.
            viewBinding.ivPhoto.visibility = View.GONE
            viewBinding.layoutResult.visibility = View.GONE
            viewBinding.pvImg.visibility = View.VISIBLE
            viewBinding.ivConfirm.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 10 is the request code used by initData; other codes are ignored here.
        if (requestCode == 10) {
            if (hasCameraPermission()) {
                startCamera()
            } else {
                Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        // Picks up language changes made on other screens.
        refreshLanguages()
    }

}
