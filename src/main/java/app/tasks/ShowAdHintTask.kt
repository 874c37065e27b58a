package app.tasks

import com.bravirex.hellotranslator.activity.TranslateActivity

/**
 * Work posted for the translate screen. kind 2 (after its guide bubble is dismissed): the ad hint.
 */
class ShowAdHintTask(val activity: TranslateActivity, val kind: Int) : Runnable {
    override fun run() {
        activity.showAdHint()
    }
}
