package model

/** A language of the translation service: its code and display name; selected marks the ticked row. */
class Language(val code: String, val name: String) {
    @JvmField
    var selected = false
}
