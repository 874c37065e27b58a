/*
 * Runnable that requests the page at baseUrl's /m path for one text with a GET, reads the whole
 * response body into memory and hands it to the owning TranslationRepository for parsing. The
 * parsed text, or null after any failure such as a 3-second connect or read timeout, goes to
 * completedAction on the thread that runs the task.
 */
package app.hub

import model.Language
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class TranslateTask(val source: Language, val target: Language, val text: String,
                    val completedAction: (String?) -> Unit, val owner: TranslationRepository) : Runnable {

  override fun run() {
    try {
      // Builds, for example, baseUrl/m?sl=auto&tl=en&q=hello+world; only the text is URL-encoded,
      // and the language codes go in as they are.
      val url = URL("$baseUrl/m?sl=${source.code}&tl=${target.code}&q=${URLEncoder.encode(text)}")
      val conn = url.openConnection() as HttpURLConnection
      conn.requestMethod = "GET"
      conn.setConnectTimeout(3000)
      conn.setReadTimeout(3000)
      conn.connect()
      val input = conn.inputStream
      val output = ByteArrayOutputStream()
      var len: Int
      val buf = ByteArray(2048)
      while (input.read(buf, 0, buf.size).also { len = it } != -1) {
        output.write(buf, 0, len)
      }
      output.flush()
      output.close()
      val content = output.toByteArray()
      completedAction(owner.parseResult(String(content)))
    } catch (e: Exception) {
      e.printStackTrace()
      completedAction(null)
    }
  }

  companion object {
    /** The translation service; runs and tests point it elsewhere with -Dtranslate.url=... */
    @JvmField
    var baseUrl: String = System.getProperty("translate.url", "https://translate.google.com")!!
  }
}
