package hints

import android.content.SharedPreferences
import app.clicks.OcrGuideOverlay
import bubble.BubbleBuilder
import com.bravirex.hellotranslator.activity.RecognizeActivity

/**
 * Kind 1: the OCR screen's one-time guide over the confirm button. Dismissing it runs next (the
 * camera start); it is recorded as shown once it is up.
 */
class GuideTask(
    val activity: RecognizeActivity,
    val prefs: SharedPreferences,
    val next: () -> Unit,
    val kind: Int,
) : Runnable {
    override fun run() {
        val builder = BubbleBuilder()
        builder.params.anchor = activity.viewBinding.ivConfirm
        builder.params.dismissible = true
        builder.setDelay(150)
        builder.addClickTarget(OcrGuideOverlay(activity))
        builder.listener = object : BubbleBuilder.OnVisibilityChangedListener {
            override fun onShown() {}

            override fun onDismiss() {
                next()
            }
        }
        builder.show().attachTo(activity)
        prefs.edit().putBoolean("shown_ocr_guide", true).apply()
    }
}
