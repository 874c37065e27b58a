/*
 * Robolectric tests for the VPN flow: the server screen connecting and disconnecting, the guide's
 * countdown, the main screen's VPN button and where VpnController takes its server list from. With
 * no system to answer, setUp binds VpnController.connection to a VpnService that Robolectric
 * builds, and runStartedService hands that service the start intent the app sent. Shared
 * singletons (remote config values, ad cache and counter, referrer data, controller state and
 * pending service starts) are reset before each test. Navigation is checked through started(),
 * which drains the started-activity intents into short class names, and each screen opened through
 * open is torn down after the test.
 */
package com.bravirex.hellotranslator.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ads.AdCache
import app.ads.AdCounter
import app.hub.ReferrerData
import app.hub.VpnController
import com.bravirex.hellotranslator.R
import com.bravirex.hellotranslator.widgets.PointLoadingView
import com.github.shadowsocks.bg.VpnService
import com.github.shadowsocks.preference.DataStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowVpnService
import com.github.shadowsocks.bg.BaseService
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VpnTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val vpn get() = VpnController.instance
    /**
     * Every controller made through open, kept so that closeScreens can tear each one down.
     */
    private val screens = ArrayList<ActivityController<out Activity>>()
    private lateinit var service: VpnService

    /**
     * With the default of 0 this only runs main-looper tasks that are already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The controller is recorded before setup, so it is still torn down if setup throws.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { screens.add(it) }.setup().get()

    /** The class name, with "+auto" when the intent asks the server screen to connect by itself. */
    private fun name(intent: Intent) = intent.component!!.shortClassName.substringAfterLast('.') +
        if (intent.getBooleanExtra("auto_connect", false)) "+auto" else ""

    /** The activities started since the last call, oldest first. */
    private fun started(): List<String> = generateSequence { shadowOf(app).nextStartedActivity }.map(::name).toList().reversed()

    /** Opens the test's first screen; the app coming to the front also opens the welcome screen. */
    private fun <T : Activity> openFirst(cls: Class<T>): T = open(cls).also {
        // The first screen must start the welcome screen and nothing else, and draining it here
        // keeps it out of later started() checks.
        assertEquals(listOf("WelcomeActivity"), started())
    }

    private fun view(activity: Activity, id: Int) = activity.findViewById<View>(id)!!

    private fun text(activity: Activity, id: Int) = (view(activity, id) as TextView).text.toString()

    /** Plays the system: the service the app started gets its start command. */
    private fun runStartedService() {
        // Takes the latest service start the app made, failing if there was none, and delivers it
        // as start id 1.
        val intent = shadowOf(app).nextStartedService!!
        assertEquals(VpnService::class.java.name, intent.component!!.className)
        service.onStartCommand(intent, 0, 1)
    }

    @Before
    fun setUp() {
        idle()
        FirebaseRemoteConfig.remoteValues.clear()
        // A null prepare result is how Android reports that the user has already consented, so by
        // default a tap goes straight to connecting.
        ShadowVpnService.setPrepareResult(null)
        AdCache.adsByName.clear()
        AdCounter.store.clearAll()
        ReferrerData.instance.apply { referrer = ""; finished = false; getCallbacks().clear() }
        vpn.state.value = BaseService.State.Idle
        vpn.selectedServer.value = null
        // Drains service starts left over, so nextStartedService in a test only sees starts made
        // by that test.
        while (shadowOf(app).nextStartedService != null) continue
        // Plays the system: the app's bind to the VPN service is answered by the service.
        service = Robolectric.buildService(VpnService::class.java).create().get()
        vpn.connection.onServiceConnected(null, service.onBind(Intent("com.github.shadowsocks.SERVICE")))
    }

    @After
    fun closeScreens() = screens.forEach { it.pause().stop().destroy() }

    @Test
    fun connectAndDisconnectThroughTheServerScreen() {
        // One server line as JSON with ip, pwd, name and port; its name replaces the title once
        // connected.
        FirebaseRemoteConfig.remoteValues["v_lines"] = """[{"ip": "127.0.0.1", "pwd": "secret", "name": "Tokyo", "port": 8388}]"""
        val server = openFirst(ServerActivity::class.java)
        assertEquals("Connect", text(server, R.id.tvState))
        assertEquals("Smart Server", text(server, R.id.tvTitle))

        view(server, R.id.layoutClick).performClick()
        assertEquals("Connecting", text(server, R.id.tvState))
        // Back is ignored while a connection is in progress; after the disconnect further down,
        // back does finish the screen.
        server.onBackPressed()
        assertFalse(server.isFinishing)
        // Letting the looper run makes the controller start the service; once the service has its
        // start command the state is Connecting, and one more idle reaches Connected.
        idle()
        runStartedService()
        assertEquals(BaseService.State.Connecting, vpn.state.value)
        idle()
        assertEquals("Connected", text(server, R.id.tvState))
        assertEquals("Tokyo", text(server, R.id.tvTitle))
        // A connect opens the result screen once, and its button for the recognize screen also
        // finishes it.
        assertEquals(listOf("VResultActivity"), started())
        val connected = open(VResultActivity::class.java)
        assertEquals("Successful connection", text(connected, R.id.tvState))
        assertEquals("Tokyo", text(connected, R.id.tvName))
        view(connected, R.id.layoutOcr).performClick()
        assertEquals(listOf("RecognizeActivity"), started())
        assertTrue(connected.isFinishing)

        // Tapping the circle while connected stops the VPN, passing through Stopping to Stopped,
        // and opens the result screen again with the disconnection text.
        view(server, R.id.ivCircle).performClick()
        assertEquals("Stopping", text(server, R.id.tvState))
        idle()
        assertEquals("Connect", text(server, R.id.tvState))
        assertEquals(BaseService.State.Stopped, vpn.state.value)
        assertEquals(listOf("VResultActivity"), started())
        val disconnected = open(VResultActivity::class.java)
        assertEquals("Successful disconnection", text(disconnected, R.id.tvState))
        view(disconnected, R.id.layoutTranslate).performClick()
        assertEquals(listOf("TranslateActivity"), started())
        server.onBackPressed()
        assertTrue(server.isFinishing)
    }

    @Test
    fun theConnectingDotsStopWhenTheServerScreenIsDestroyed() {
        // Frames only as the clock is moved on, so the dots' animation ticks as on a device.
        ShadowChoreographer.setPaused(true)
        val server = openFirst(ServerActivity::class.java)
        view(server, R.id.layoutClick).performClick()
        val dots = view(server, R.id.vLoading) as PointLoadingView
        // Fifty frames of 16 ms each, about 0.8 s, collecting each colour mode seen; while
        // connecting there is more than one.
        fun modes() = (1..50).map { idle(16); dots.colorMode }.toSet()
        assertTrue(modes().size > 1)
        // Removed from screens because it is destroyed here, which keeps closeScreens from
        // destroying it a second time.
        screens.removeAt(0).pause().stop().destroy()
        assertEquals(1, modes().size)
    }

    @Test
    fun withoutConsentTheTapOnlyAsksForIt() {
        // A non-null prepare result means consent is still needed; even after 21 seconds only the
        // consent screen is started for a result, and no service.
        ShadowVpnService.setPrepareResult(Intent("android.net.VpnService"))
        val server = openFirst(ServerActivity::class.java)
        view(server, R.id.layoutClick).performClick()
        idle(21000)
        assertEquals("android.net.VpnService", shadowOf(server).nextStartedActivityForResult.intent.action)
        assertEquals("Connect", text(server, R.id.tvState))
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun serverListComesFromRemoteConfigElseTheCacheElseTheBuiltInLine() {
        val config = app.getSharedPreferences("app_config", Context.MODE_PRIVATE)
        // Resets to Idle so each toggle starts a new connect, then checks that the selected
        // server's ip and port reached the data store and returns the stored profile name.
        fun connect(): String {
            vpn.state.value = BaseService.State.Idle
            vpn.toggleConnection()
            assertEquals(BaseService.State.Connecting, vpn.state.value)
            assertEquals(VpnService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
            val store = DataStore.privateStore
            assertEquals(vpn.selectedServer.value!!.ip, store.getString("proxy"))
            assertEquals(vpn.selectedServer.value!!.port.toString(), store.getString("remotePortNum"))
            return store.getString("profileName")!!
        }
        // With no remote value and nothing cached, the built-in line named US is used.
        assertEquals("US", connect())
        assertEquals("203.0.113.10", DataStore.privateStore.getString("proxy"))

        // A remote list is used, its pwd is stored as sitekey and the raw JSON is cached in
        // app_config under lines_conf.
        val remote = """[{"ip": "127.0.0.2", "pwd": "a", "name": "Paris", "port": 1000}]"""
        FirebaseRemoteConfig.remoteValues["v_lines"] = remote
        assertEquals("Paris", connect())
        assertEquals("a", DataStore.privateStore.getString("sitekey"))
        assertEquals(remote, config.getString("lines_conf", null))

        FirebaseRemoteConfig.remoteValues.clear()
        // With the remote value gone, the cached Paris line is used instead of the built-in one.
        assertEquals("Paris", connect())

        // A connect in progress ignores the toggle.
        vpn.toggleConnection()
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun anEmptyOrUnreadableListGoesBackToIdle() {
        // An empty remote list and one that is not JSON both leave the controller Idle with no
        // server and no service start, rather than falling back to another list.
        for (lines in listOf("[]", "not json")) {
            FirebaseRemoteConfig.remoteValues["v_lines"] = lines
            vpn.toggleConnection()
            assertEquals(BaseService.State.Idle, vpn.state.value)
            assertNull(vpn.selectedServer.value)
            assertNull(shadowOf(app).nextStartedService)
        }
    }

    @Test
    fun guideCountsDownThenOpensTheServerScreenWhichConnectsByItself() {
        val skipped = openFirst(GuideActivity::class.java)
        // The count starts at 5 and drops once a second: after 1.5 s it shows 4. Skipping finishes
        // the screen and, even 5 s later, nothing has been opened.
        assertEquals("Skip (5)", text(skipped, R.id.tvSkip))
        idle(1500)
        assertEquals("Skip (4)", text(skipped, R.id.tvSkip))
        view(skipped, R.id.layoutSkip).performClick()
        assertTrue(skipped.isFinishing)
        idle(5000)
        assertEquals(emptyList<String>(), started())

        val guide = open(GuideActivity::class.java)
        // At 4.5 s the label reads 1 and nothing has started; by 5.5 s the guide has finished and
        // opened the server screen asking it to connect by itself.
        idle(4500)
        assertEquals("Skip (1)", text(guide, R.id.tvSkip))
        assertEquals(emptyList<String>(), started())
        idle(1000)
        assertTrue(guide.isFinishing)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("ServerActivity+auto", name(intent))

        // Built from the guide's intent, the screen starts connecting on its own and hides the
        // finger hint.
        val server = open(ServerActivity::class.java, intent)
        idle()
        assertEquals("Connecting", text(server, R.id.tvState))
        assertEquals(View.GONE, server.fingerView.visibility)
        runStartedService()
        idle()
        assertEquals("Connected", text(server, R.id.tvState))
        assertEquals(listOf("VResultActivity"), started())

        // Once connected, the server screen is opened without asking it to connect.
        view(open(GuideActivity::class.java), R.id.layoutConfirm).performClick()
        assertEquals(listOf("ServerActivity"), started())
    }

    @Test
    fun mainScreenButtonsAndTheVpnButtonOnlyForTrackableInstalls() {
        // A finished referrer that is empty leaves the VPN button invisible, while the OCR and
        // translate buttons still open their screens.
        ReferrerData.instance.finished = true
        val untracked = openFirst(MainActivity::class.java)
        idle()
        assertEquals(View.INVISIBLE, view(untracked, R.id.layoutV).visibility)
        view(untracked, R.id.layoutOcr).performClick()
        view(untracked, R.id.layoutTranslate).performClick()
        assertEquals(listOf("RecognizeActivity", "TranslateActivity"), started())

        // With a non-empty referrer the button shows, the guide opens at once, and tapping the
        // button opens the server screen asking it to connect by itself.
        ReferrerData.instance.referrer = "gclid=abc"
        val main = open(MainActivity::class.java)
        idle()
        assertEquals(View.VISIBLE, view(main, R.id.layoutV).visibility)
        assertEquals(listOf("GuideActivity"), started())
        view(main, R.id.layoutV).performClick()
        assertEquals(listOf("ServerActivity+auto"), started())

        // A third main screen opens nothing, so the guide is not started again.
        open(MainActivity::class.java)
        idle()
        assertEquals(emptyList<String>(), started())
    }
}
