/*
 * Opens WebResultActivity under Robolectric with a remote config holding one native and one
 * interstitial unit, and checks how ads reach the screen. The native test reads the ad view placed
 * in adContainer and the show and click counts in AdCounter. The gate tests tap layoutShare and
 * check which activity starts next and when. DebugConfig.enabled switches the gate on and is reset
 * after each test.
 */
package app.ads

import android.widget.TextView
import app.config.DebugConfig
import com.bravirex.hellotranslator.R
import com.bravirex.hellotranslator.activity.TranslateActivity
import com.bravirex.hellotranslator.activity.WebResultActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class AdScreensTest {
    @Before
    fun clear() {
        ShadowLooper.idleMainLooper()
        AdCache.adsByName.clear()
        AdCounter.store.clearAll()
        val json = """{"count_c":5,"count_s":30,"list":{"public_native":[{"a_k":"native-1","a_p":1,"a_s":"admob","a_t":"nt"}],
            "public_inters":[{"a_k":"inters-1","a_p":1,"a_s":"admob","a_t":"it"}]}}"""
        FirebaseRemoteConfig.remoteValues["ad_conf_release"] = Base64.getEncoder().encodeToString(json.toByteArray())
    }

    @After
    fun reset() {
        FirebaseRemoteConfig.remoteValues.clear()
        DebugConfig.enabled = false
    }

    private fun resultScreen(): WebResultActivity {
        // setup drives the activity through create, start and resume before the looper is idled.
        val activity = Robolectric.buildActivity(WebResultActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // Drops the welcome screen the start from the background opened.
        shadowOf(activity).clearNextStartedActivities()
        return activity
    }

    /**
     * Class name of the next activity the screen started, or null when it started none; reading it
     * takes it off the queue.
     */
    private fun started(activity: WebResultActivity) = shadowOf(activity).nextStartedActivity?.component?.className


    @Test
    fun nativeAdFillsTheResultScreenSlot() {
        val activity = resultScreen()
        val slot = activity.binding.adContainer
        // The loaded native ad fills the slot with exactly one NativeAdView, whose headline is the
        // unit id.
        assertEquals(1, slot.childCount)
        val adView = slot.getChildAt(0) as NativeAdView
        assertEquals("native-1", adView.findViewById<TextView>(R.id.tvHeadline)!!.text.toString())
        // The impression counts as a show.
        assertEquals(1, AdCounter.getShowCount())
        // Tapping the call-to-action view records one click.
        adView.findViewById<TextView>(R.id.tvAction)!!.performClick()
        assertEquals(1, AdCounter.getClickCount())
    }

    @Test
    fun gateShowsTheCachedInterstitialThenRunsTheAction() {
        DebugConfig.enabled = true
        // Loads the interstitial into the cache before the screen opens, with no callback.
        AdLoader().load(AdStates.interstitialState, null)
        val activity = resultScreen()
        val shows = AdCounter.getShowCount()
        activity.binding.layoutShare.performClick()
        // The tap does not start the action at once; it starts only after the looper runs, with
        // one more show counted.
        assertNull(started(activity))
        ShadowLooper.idleMainLooper()
        assertEquals(TranslateActivity::class.java.name, started(activity))
        assertEquals(shows + 1, AdCounter.getShowCount())
        // The gate asked for the next interstitial.
        assertTrue(AdCache.getValidAds("public_inters")!!.first() is InterstitialAdHolder)
    }

    @Test
    fun gateRunsTheActionAtOnceWithoutAnAd() {
        DebugConfig.enabled = true
        val activity = resultScreen()
        activity.binding.layoutShare.performClick()
        // With the gate open but no cached interstitial, the action runs during the tap itself.
        assertEquals(TranslateActivity::class.java.name, started(activity))

        // With the gate closed a cached interstitial stays unshown.
        DebugConfig.enabled = false
        AdLoader().load(AdStates.interstitialState, null)
        ShadowLooper.idleMainLooper()
        // With the gate closed, the tap starts the action directly and the cached interstitial
        // stays, still one in the list.
        activity.binding.layoutShare.performClick()
        assertEquals(TranslateActivity::class.java.name, started(activity))
        assertEquals(1, AdCache.getValidAds("public_inters")!!.size)
    }
}
