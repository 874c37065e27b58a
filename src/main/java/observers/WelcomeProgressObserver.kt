package observers

import androidx.lifecycle.Observer
import com.bravirex.hellotranslator.activity.WelcomeActivity

/**
 * Observes a screen's progress value; kind 2 shows it on the welcome screen's progress bar.
 */
class WelcomeProgressObserver(private val activity: WelcomeActivity, private val kind: Int) : Observer<Int> {
    override fun onChanged(value: Int?) {
        if (kind == 2 && value != null) activity.binding.progressBar.progress = value
    }
}
