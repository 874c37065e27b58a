/*
 * Whenever the observed Language changes, its display name is written into tvSrcLan through the
 * OCR screen's binding.
 */
package capture

import androidx.lifecycle.Observer
import com.bravirex.hellotranslator.activity.RecognizeActivity
import model.Language

/** Shows the OCR screen's source language. */
class SourceLanguageObserver(val activity: RecognizeActivity, val kind: Int) : Observer<Language> {
    override fun onChanged(value: Language) {
        activity.viewBinding.tvSrcLan.text = value.name
    }
}
