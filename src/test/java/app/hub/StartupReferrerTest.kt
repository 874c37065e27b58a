/*
 * Checks how the app fetches and classifies the install referrer at start-up, and how conversion
 * data sets the organic flag. Each test starts with ReferrerData marked unfinished, its callbacks
 * cleared and one counting callback registered; told counts how often it fired. installPlayStore
 * registers a Play Store package and a binder service that answers with the given referrer. idle
 * advances the main looper clock, and events reads what was logged under the FA tag.
 */
package app.hub

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import app.attribution.AttributionListener
import app.config.DebugConfig
import app.state.AppState
import com.bravirex.hellotranslator.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartupReferrerTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val referrerData get() = ReferrerData.instance
    private var told = 0

    /**
     * Advances the main looper's clock by ms, running every task that comes due in that time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun events() = ShadowLog.getLogsForTag("FA").map { it.msg.removePrefix("Logging event: ") }

    /**
     * The referrer the app caches in the InstallReferrerUtils preferences, or null when none is
     * stored.
     */
    private fun cached() = app.getSharedPreferences("InstallReferrerUtils", Context.MODE_PRIVATE)
        .getString("installReferrer", null)

    /** Google Play's install-referrer service, answering the AIDL call with the given referrer. */
    private fun installPlayStore(referrer: String) {
        val component = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val action = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"
        val packageManager = shadowOf(app.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            packageName = component.packageName
            @Suppress("DEPRECATION")
            versionCode = 80837300
            applicationInfo = ApplicationInfo().apply { packageName = component.packageName }
        })
        // The service and its intent filter let a bind request for that action resolve to this
        // component.
        packageManager.addServiceIfNotPresent(component)
        packageManager.addIntentFilterForService(component, IntentFilter(action))
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // Fails the call unless the caller writes the referrer service's interface
                // descriptor.
                data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService")
                reply!!.writeNoException()
                // A 1 before the Bundle marks a non-null result, as AIDL writes parcelable return
                // values.
                reply.writeInt(1)
                Bundle().apply { putString("install_referrer", referrer) }.writeToParcel(reply, 0)
                return true
            }
        }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(action).setComponent(component), component, service)
    }

    @Before
    fun waitingCallback() {
        referrerData.finished = false
        referrerData.getCallbacks().clear()
        referrerData.register(object : ReferrerData.ReferrerCallback {
            override fun onReferrerReady() {
                told++
            }
        })
    }

    @Test
    fun referrerIsFetchedFromPlayHalfASecondAfterStartCachedAndClassified() {
        installPlayStore("utm_source=google-play&utm_medium=cpc&gclid=Cj0KCQ")
        // No callback by 400 ms and one by 600 ms, so the fetch runs later than 400 ms after
        // start.
        idle(400)
        assertEquals(0, told)
        idle(200)
        assertEquals(1, told)
        assertTrue(referrerData.finished)
        assertEquals("utm_source=google-play&utm_medium=cpc&gclid=Cj0KCQ", cached())
        // gclid in the referrer marks it as coming from an ad.
        assertTrue(referrerData.isAdReferrer())
        assertEquals(listOf("referrer_success", "referrer_v"), events())
    }

    @Test
    fun withoutPlayTheFailureIsLoggedAndCallbacksAreStillTold() {
        // With no Play Store installed the fetch fails, yet the waiting callback is still told
        // once and nothing is cached.
        idle(600)
        assertEquals(1, told)
        assertTrue(referrerData.finished)
        assertFalse(referrerData.isTrackable())
        assertEquals(null, cached())
        assertEquals(listOf("referrer_failed"), events())
    }

    @Test
    fun cachedReferrerIsReadAtStartAndTellsWaitingCallbacksAtOnce() {
        app.getSharedPreferences("InstallReferrerUtils", Context.MODE_PRIVATE).edit()
            .putString("installReferrer", "utm_source=google-play&utm_medium=organic").commit()
        // Running onCreate again picks up the stored referrer without any service.
        app.onCreate()
        assertEquals(1, told)
        assertTrue(referrerData.finished)
        assertEquals("utm_source=google-play&utm_medium=organic", referrerData.referrer)
        assertFalse(referrerData.isAdReferrer())
        // A callback registered afterwards is told at once.
        referrerData.register(object : ReferrerData.ReferrerCallback {
            override fun onReferrerReady() {
                told++
            }
        })
        assertEquals(2, told)
    }

    @Test
    fun adReferrerMarkersAndTheDebugSwitchDecideTrackability() {
        // Each of these markers in the referrer makes it an ad referrer.
        for (marker in listOf("fb4a", "gclid", "not%20set", "not set", "youtubeads")) {
            referrerData.referrer = "utm_source=x&utm_medium=$marker"
            assertTrue(marker, referrerData.isAdReferrer())
        }
        // An organic referrer with GCLID in upper case is not trackable.
        referrerData.referrer = "utm_source=google-play&utm_medium=organic&GCLID=1"
        assertFalse(referrerData.isTrackable())
        // The debug switch turns the ad check off yet makes the referrer trackable; the finally
        // block restores it for later tests.
        DebugConfig.enabled = true
        try {
            assertFalse(referrerData.isAdReferrer())
            assertTrue(referrerData.isTrackable())
        } finally {
            DebugConfig.enabled = false
        }
    }

    @Test
    fun conversionDataSetsNonOrganicFromAfStatusOnly() {
        val listener = AttributionListener()
        // Only af_status decides: Non-organic sets the flag, a map without it leaves the flag as
        // it was, and Organic clears it.
        listener.onConversionDataSuccess(mutableMapOf("af_status" to "Non-organic", "media_source" to "googleadwords_int"))
        assertTrue(AppState.isNonOrganic)
        listener.onConversionDataSuccess(mutableMapOf("is_first_launch" to true))
        assertTrue(AppState.isNonOrganic)
        listener.onConversionDataSuccess(mutableMapOf("af_status" to "Organic"))
        assertFalse(AppState.isNonOrganic)
    }
}
