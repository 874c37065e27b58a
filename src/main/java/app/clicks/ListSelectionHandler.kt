/*
 * Handles a language pick. Within the first group it marks as selected only the language whose
 * code matches, saves the pick through TranslationRepository as source or target depending on the
 * activity's mode, then closes the list screen.
 */
package app.clicks

import app.hub.TranslationRepository
import model.Language
import model.LanguageGroup
import com.bravirex.hellotranslator.activity.ListActivity

class ListSelectionHandler(val list: ArrayList<LanguageGroup>, val activity: ListActivity) : (Language) -> Unit {
    override fun invoke(selectedItem: Language) {
        // Only group 0 is updated, and an empty list throws here.
        list[0].languages.forEach {
            it.selected = it.code == selectedItem.code
        }
        if (activity.isSourceLanguage) {
            TranslationRepository.getInstance().saveSourceLanguage(selectedItem)
        } else {
            TranslationRepository.getInstance().saveTargetLanguage(selectedItem)
        }
        activity.finish()
    }
}
