/*
 * Keeps the chosen source and target languages in MMKV's default store and runs translations one
 * at a time on a background thread. translate() queues a TranslateTask, which fetches the page and
 * calls back into parseResult to take the translated text out of the HTML; a null result reaches
 * the caller as an empty string.
 */
package app.hub

import model.Language
import com.tencent.mmkv.MMKV
import java.util.concurrent.Executors
import org.jsoup.Jsoup

class TranslationRepository {

  /**
   * A single thread runs requests in the order they were submitted, and callbacks are invoked on
   * that thread, not on the main one.
   */
  private val ioExecutor by lazy { Executors.newSingleThreadExecutor() }

  fun saveSourceLanguage(value: Language) {
    MMKV.defaultMMKV().encode("srcLanCode", value.code)
    MMKV.defaultMMKV().encode("srcLanName", value.name)
  }

  fun saveTargetLanguage(value: Language) {
    MMKV.defaultMMKV().encode("tgtLanCode", value.code)
    MMKV.defaultMMKV().encode("tgtLanName", value.name)
  }

  fun loadSourceLanguage(): Language {
    // With nothing saved yet, the source defaults to auto / Auto Detect and the target to en /
    // English.
    val code = MMKV.defaultMMKV().decodeString("srcLanCode", "auto") ?: "auto"
    val name = MMKV.defaultMMKV().decodeString("srcLanName", "Auto Detect") ?: "Auto Detect"
    return Language(code, name)
  }

  fun loadTargetLanguage(): Language {
    val code = MMKV.defaultMMKV().decodeString("tgtLanCode", "en") ?: "en"
    val name = MMKV.defaultMMKV().decodeString("tgtLanName", "English") ?: "English"
    return Language(code, name)
  }

  fun parseResult(html: String): String? {
    try {
      val doc = Jsoup.parse(html)
      // collect the elements with class "result-container" and take the first one's text
      val elements = doc.getElementsByClass("result-container")
      if (elements.isNotEmpty()) {
        return elements[0].text()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return null
  }

  /** Runs the request off the main thread; callback gets the result text, empty when there is none. */
  fun translate(source: Language, target: Language, text: String, callback: (String) -> Unit) {
    ioExecutor.execute(TranslateTask(source, target, text, { callback(it ?: "") }, this))
  }

  companion object {
    @JvmStatic
    @get:JvmName("instance")
    val instance by lazy { TranslationRepository() }

    @JvmStatic
    fun getInstance(): TranslationRepository = instance
  }
}
