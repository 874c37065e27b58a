package app.core

import androidx.lifecycle.Observer
import com.bravirex.hellotranslator.activity.HomeWebActivity

/**
 * Shows the home screen's page-load progress (0 to 100) on its progress bar.
 */
class ProgressObserver(private val activity: HomeWebActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        activity.binding.progressBar.progress = value
    }
}
