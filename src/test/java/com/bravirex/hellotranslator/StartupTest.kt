package com.bravirex.hellotranslator

import android.app.NotificationManager
import android.os.Looper
import app.ads.AdCache
import app.ads.AdCounter
import app.ads.AppHolder
import app.hub.ReferrerData
import com.bravirex.hellotranslator.activity.HomeWebActivity
import com.bravirex.hellotranslator.activity.WelcomeActivity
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
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    /** Moves the clock on frame by frame (16 ms), so animations advance as on a device. */
    private fun idle(ms: Long) = repeat((ms / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    /** The class names of the activities started since the last call, oldest first. */
    private fun started(): List<String> =
        generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()

    @Before
    fun freshState() {
        shadowOf(Looper.getMainLooper()).idle()
        // Frames only as the clock is moved on, so the progress animation takes its real time.
        ShadowChoreographer.setPaused(true)
        AdCache.adsByName.clear()
        AdCounter.store.clearAll()
        AppHolder.instance.showingInterstitial = false
    }

    @Test
    fun appStartsAndWelcomeFinishesTheBarThenOpensHome() {
        // App.onCreate has run: the record store is under filesDir/objectbox, the VPN core's
        // notification channels exist, and the welcome screen is next.
        assertTrue(File(app.filesDir, "objectbox").isDirectory)
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels.map { it.id }
        assertEquals(setOf("service-vpn", "service-proxy", "service-transproxy", "service-subscription"), channels.toSet())

        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.onBackPressed()
        assertFalse(welcome.isFinishing)
        // The 9 s bar runs until the start-up check at 0.5 s, which finishes it in 0.6 s for an
        // install that no ad referred.
        idle(480)
        assertTrue(welcome.binding.progressBar.progress in 400..700)
        assertEquals(emptyList<String>(), started())
        idle(700)
        assertEquals(10000, welcome.binding.progressBar.progress)
        assertEquals(listOf(HomeWebActivity::class.java.name), started())
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun aWelcomeScreenDestroyedBeforeTheBarEndsOpensNothing() {
        // Before the start-up check at 0.5 s, and while its 0.6 s bar runs.
        for (ms in listOf(300L, 700L)) {
            Robolectric.buildActivity(WelcomeActivity::class.java).setup().also { idle(ms) }.pause().stop().destroy()
            idle(9500)
            assertEquals(emptyList<String>(), started())
        }
    }

    @Test
    fun adReferrerShowsAnInterstitialAndFinishesTheBarInUnderASecond() {
        ReferrerData.instance.referrer = "utm_source=google-play&utm_medium=cpc&gclid=Cj0KCQ"
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        idle(500 + 600 + 100)
        assertEquals(10000, welcome.binding.progressBar.progress)
        assertEquals(listOf(HomeWebActivity::class.java.name), started())
        assertTrue(welcome.isFinishing)
        assertEquals(1, AdCounter.getShowCount())
    }

    @Test
    fun returningFromBackgroundShowsWelcomeWhichOnlyCloses() {
        val home = Robolectric.buildActivity(HomeWebActivity::class.java).setup()
        started()
        home.pause().stop()
        home.restart().start()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("bg_2_fg", false))

        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup()
        idle(9100)
        assertTrue(welcome.get().isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        welcome.pause().stop().destroy()

        // While an interstitial is up, leaving and coming back opens no welcome screen.
        AppHolder.instance.showingInterstitial = true
        home.pause().stop()
        home.restart().start()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
