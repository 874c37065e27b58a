package app.hub

import model.Language
import com.tencent.mmkv.MMKV
import java.util.concurrent.Executors

class TranslationRepository {

  private val ioExecutor by lazy { Executors.newSingleThreadExecutor() }

  /**
   * Code and name are stored under separate keys, and the load methods pair them back up.
   */
  fun saveSourceLanguage(value: Language) {
    MMKV.f().j("srcLanCode", value.code)
    MMKV.f().j("srcLanName", value.name)
  }

  fun saveTargetLanguage(value: Language) {
    MMKV.f().j("tgtLanCode", value.code)
    MMKV.f().j("tgtLanName", value.name)
  }

  fun loadSourceLanguage(): Language {
    // With nothing stored, the source is "auto" / "Auto Detect" and the target is "en" /
    // "English".
    val code = MMKV.f().e("srcLanCode", "auto") ?: "auto"
    val name = MMKV.f().e("srcLanName", "Auto Detect") ?: "Auto Detect"
    return Language(code, name)
  }

  fun loadTargetLanguage(): Language {
    val code = MMKV.f().e("tgtLanCode", "en") ?: "en"
    val name = MMKV.f().e("tgtLanName", "English") ?: "English"
    return Language(code, name)
  }

  /**
   * Returns the text of the first element with class result-container. Returns null when none
   * matches or parsing throws.
   */
  fun translate(html: String): String? {
    try {
      val doc = af.a_2.a(html)
      // collect the elements with class "result-container" and take the first one's text
      ac.d_2.w("result-container")
      val evaluator = ff.e_2.k_2("result-container")
      val elements = ff.d_2()
      a5.k_2.h(ff.a_2(doc, elements, evaluator), doc)
      if (elements.isNotEmpty()) {
        return elements[0].M()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return null
  }

  companion object {
    @JvmStatic
    val instance by lazy { TranslationRepository() }
  }
}
