/*
 * Robolectric tests that drive the translate screen and the language list screen end to end, plus
 * the repository's result-page parser. Before each test, TranslateTask.baseUrl is pointed at a
 * local HTTP server process that serverUrl starts once per JVM and remembers in a system property.
 * Tests save languages through the TranslationRepository singleton, build activities with
 * Robolectric and read recycler rows through row. They then poll with waitFor, which mixes real
 * sleeps with main-looper time, so answers from the server process can arrive and whatever they
 * post to the main looper can run.
 */
package com.bravirex.hellotranslator.activity

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.hub.TranslateTask
import app.hub.TranslationRepository
import com.bravirex.hellotranslator.R
import db.DatabaseHolder
import model.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.BufferedReader
import java.io.InputStreamReader
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TranslateTest {
    private val repository get() = TranslationRepository.getInstance()

    @Before
    fun pointAtStandInServer() {
        // Runs before any activity exists, so every translation request in these tests goes to the
        // server process that serverUrl started.
        TranslateTask.baseUrl = serverUrl()
    }

    @Test
    fun translatesThroughTheServiceSavesTheRecordAndListsItAgainOnReopen() {
        repository.saveSourceLanguage(Language("en", "English"))
        repository.saveTargetLanguage(Language("es", "Spanish"))
        // setup() takes the activity through create, start and resume, so the labels below already
        // show the languages just saved in the repository.
        val controller = Robolectric.buildActivity(TranslateActivity::class.java).setup()
        val activity = controller.get()
        val binding = activity.binding
        assertEquals("English", binding.tvSrcLan.text.toString())
        assertEquals("Spanish", binding.tvTgtLan.text.toString())
        // The one-time guide bubble comes up and is recorded.
        idle(500)
        assertTrue(activity.getSharedPreferences("app_config", Context.MODE_PRIVATE).getBoolean("shown_translate_guide", false))

        // The translate button stays hidden until there is text; setting the text is enough to
        // reveal it and the clear icon, with no looper step between.
        assertEquals(View.GONE, binding.layoutTranslate.visibility)
        binding.etText.setText("Hello world")
        assertEquals(View.VISIBLE, binding.layoutTranslate.visibility)
        assertEquals(View.VISIBLE, binding.textClearIv.visibility)
        binding.layoutTranslate.performClick()
        // The row appears only after the server answers, so this polls in real time as well as
        // looper time rather than making a single idle call.
        waitFor { binding.rvHistory.adapter!!.itemCount == 1 }

        assertFalse(activity.loadingDialog.isShowing)
        val row = row(binding.rvHistory, 0)
        assertEquals("Hello world", row.text(R.id.tvSrcText))
        assertEquals("Hola Mundo", row.text(R.id.tvTgtText))
        assertEquals("English", row.text(R.id.tvSrcLan))
        assertEquals("Spanish", row.text(R.id.tvTgtLan))
        // single() fails on zero or on more than one record, so one translation must store exactly
        // one record.
        val saved = DatabaseHolder.instance.recordBox.all.single()
        assertEquals("Hola Mundo", saved.tgtText)

        // The first activity is fully torn down, so the reopened screen can only show the row by
        // loading it back from the database.
        controller.pause().stop().destroy()
        val reopened = Robolectric.buildActivity(TranslateActivity::class.java).setup().get()
        waitFor { reopened.binding.rvHistory.adapter!!.itemCount == 1 }
        assertEquals("Hola Mundo", row(reopened.binding.rvHistory, 0).text(R.id.tvTgtText))
    }

    @Test
    fun emptyTextAsksForInput() {
        val activity = Robolectric.buildActivity(TranslateActivity::class.java).setup().get()
        // Spaces alone count as no text, and the button stays hidden.
        activity.binding.etText.setText("   ")
        assertEquals(View.GONE, activity.binding.layoutTranslate.visibility)
        activity.binding.etText.setText("")
        // performClick calls the listener even on a view that is GONE, so this reaches the
        // screen's own empty-text check, which answers with a toast and no loading dialog.
        activity.binding.layoutTranslate.performClick()
        assertEquals("Please input text !", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.loadingDialog.isShowing)
    }

    @Test
    fun handedOverTextBringsTheAdHintWithItsTextsSize() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TranslateActivity::class.java).putExtra("recognized_text", "Hello")
        Robolectric.buildActivity(TranslateActivity::class.java, intent).setup()
        // After 1.1 seconds of looper time the hint popup has been shown, and its positive size
        // shows it was measured rather than left empty.
        idle(1100)
        val hint = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(hint.width > 0 && hint.height > 0)
    }

    @Test
    fun aPairTheServiceLacksShowsTranslateErrorAndSavesNothing() {
        repository.saveSourceLanguage(Language("en", "English"))
        repository.saveTargetLanguage(Language("fr", "French"))
        val activity = Robolectric.buildActivity(TranslateActivity::class.java).setup().get()
        activity.binding.etText.setText("Hello")
        activity.binding.layoutTranslate.performClick()
        // A failure comes back the same way a success does, after the server replies, so it is
        // polled for too; afterwards neither the list nor the database holds a record.
        waitFor { ShadowToast.getTextOfLatestToast() == "Translate error !" }
        assertFalse(activity.loadingDialog.isShowing)
        assertEquals(0, activity.binding.rvHistory.adapter!!.itemCount)
        assertTrue(DatabaseHolder.instance.recordBox.all.isEmpty())
    }

    @Test
    fun swapExchangesTheLanguagesButNotFromAuto() {
        repository.saveSourceLanguage(Language("en", "English"))
        repository.saveTargetLanguage(Language("es", "Spanish"))
        val controller = Robolectric.buildActivity(TranslateActivity::class.java).setup()
        val binding = controller.get().binding
        // A swap updates both labels and writes both choices back to the repository.
        binding.ivSwapLanguage.performClick()
        assertEquals("Spanish", binding.tvSrcLan.text.toString())
        assertEquals("English", binding.tvTgtLan.text.toString())
        assertEquals("es", repository.loadSourceLanguage().code)
        assertEquals("en", repository.loadTargetLanguage().code)

        // Changed directly in the repository; pause and resume make the screen re-read it, as the
        // next assertion shows.
        repository.saveSourceLanguage(Language("auto", "Auto Detect"))
        controller.pause().resume()
        assertEquals("Auto Detect", binding.tvSrcLan.text.toString())
        // With Auto Detect as source the swap does nothing: both labels and the stored source stay
        // as they were.
        binding.ivSwapLanguage.performClick()
        assertEquals("Auto Detect", binding.tvSrcLan.text.toString())
        assertEquals("English", binding.tvTgtLan.text.toString())
        assertEquals("auto", repository.loadSourceLanguage().code)
    }

    @Test
    fun eachSidePicksItsLanguageOnTheListScreen() {
        val controller = Robolectric.buildActivity(TranslateActivity::class.java).setup()
        val translate = controller.get()
        for ((isSource, pick) in listOf(true to "Spanish", false to "German")) {
            (if (isSource) translate.binding.layoutSrcLan else translate.binding.layoutTgtLan).performClick()
            // nextStartedActivity removes the intent it returns, so each round sees only the
            // screen that its own click started.
            val intent = shadowOf(translate).nextStartedActivity
            assertEquals(ListActivity::class.java.name, intent.component!!.className)
            val list = Robolectric.buildActivity(ListActivity::class.java, intent).setup().get()
            // Nothing was saved in this test, so these are the defaults: Auto Detect for the
            // source side, English for the target side.
            val stored = if (isSource) "Auto Detect" else "English"
            assertEquals(stored, list.binding.labelText.text.toString())
            val rv = list.binding.recyclerView
            val rows = (0 until rv.adapter!!.itemCount).map { row(rv, it) }
            val names = rows.map { it.text(R.id.tvName) }
            assertEquals(isSource, "Auto Detect" in names)
            // The counts differ by one, the Auto Detect entry that only the source list offers;
            // exactly one row carries the tick, the stored language.
            assertEquals(if (isSource) 106 else 105, names.size)
            val ticked = names.filterIndexed { i, _ -> rows[i].itemView.findViewById<View>(R.id.ivTick)!!.visibility == View.VISIBLE }
            assertEquals(listOf(stored), ticked)

            // Tapping a row stores the pick and finishes the list; pausing and resuming the
            // translate screen then shows the new choice.
            rows[names.indexOf(pick)].itemView.performClick()
            assertTrue(list.isFinishing)
            controller.pause().resume()
            val shown = if (isSource) translate.binding.tvSrcLan else translate.binding.tvTgtLan
            assertEquals(pick, shown.text.toString())
        }
        assertEquals("es", repository.loadSourceLanguage().code)
        assertEquals("de", repository.loadTargetLanguage().code)
    }

    @Test
    fun parsesTheFirstResultContainerAndNothingFromAPageWithout() {
        // Of the two result-container divs only the first is used, with inner tags such as <b>
        // dropped and their text kept; a page with no such div gives null.
        val page = "<html><body><div class=\"result-container\">Hola <b>mundo</b></div>" +
            "<div class=\"result-container\">otro</div></body></html>"
        assertEquals("Hola mundo", repository.parseResult(page))
        assertNull(repository.parseResult("<html><body><p>No translation from en to fr.</p></body></html>"))
    }

    private class Row(val itemView: View) {
        fun text(id: Int) = itemView.findViewById<TextView>(id)!!.text.toString()
    }

    private fun row(rv: androidx.recyclerview.widget.RecyclerView, position: Int): Row {
        val adapter = rv.adapter!!
        // Creates and binds a holder directly, without a layout pass, so any position can be read,
        // not only those the RecyclerView would put on screen.
        val holder = adapter.createViewHolder(rv, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return Row(holder.itemView)
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun waitFor(condition: () -> Boolean) {
        // Gives up after 20 seconds of real time with an IllegalStateException reading "timed
        // out"; each round sleeps 20 ms of real time, then moves looper time on by 20 ms so posted
        // results run.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            idle(20)
        }
    }

    companion object {
        /** Starts stubs/translate_server.py once per JVM on a free port. */
        fun serverUrl(): String = synchronized(System.getProperties()) {
            System.getProperty("test.translate.url") ?: run {
                // Error output is discarded so the process cannot stall on a full pipe, and a
                // shutdown hook stops it when the JVM exits.
                val process = ProcessBuilder("python3", "stubs/translate_server.py", "--port", "0")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start()
                Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
                // Blocks until the process prints its first line; the URL is whatever follows
                // "listening on ", and if that text is missing, substringAfter returns the whole
                // line.
                val line = BufferedReader(InputStreamReader(process.inputStream)).readLine()
                val url = line.substringAfter("listening on ")
                System.setProperty("test.translate.url", url)
                url
            }
        }
    }
}
