package app.clicks

import bubble.BubbleBuilder
import app.tasks.ShowAdHintTask
import com.bravirex.hellotranslator.activity.TranslateActivity

class TranslateDismissListener(val activity: TranslateActivity) : BubbleBuilder.OnVisibilityChangedListener {
    override fun onDismiss() {
        // Posting to the root view's queue runs ShowAdHintTask after this dismiss callback returns.
        activity.binding.rootContainer.post(ShowAdHintTask(activity, 2))
    }
    override fun onShown() {}
}
