/*
 * Whenever the observed Language changes, its display name is written into tvTgtLan of the OCR
 * screen's binding.
 */
package callbacks

import androidx.lifecycle.Observer
import com.bravirex.hellotranslator.activity.RecognizeActivity
import model.Language

/** Shows the OCR screen's target language. */
class TargetLanguageObserver(val activity: RecognizeActivity) : Observer<Language> {
    override fun onChanged(value: Language) {
        activity.viewBinding.tvTgtLan.text = value.name
    }
}
