package model

/** A titled group of the language list. */
class LanguageGroup(val title: String, val languages: ArrayList<Language>)
