/*
 * Drives AdLoader under Robolectric against faked remote config and ad services, checking which
 * config and ad unit are used and what AdCache then holds. Tests write a config with remote(),
 * mark unit ids that should get no fill, then call load, which idles the main looper so the result
 * arrives; results keeps each success flag in order. A loaded native ad's headline is its unit id,
 * which is how tests tell which id won.
 */
package app.ads

import com.google.android.gms.ads.MobileAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {
    private val results = mutableListOf<Boolean>()

    @Before
    fun clear() {
        // Runs work still queued from earlier first, so nothing pending lands in the cache after
        // it is emptied.
        ShadowLooper.idleMainLooper()
        AdCache.adsByName.clear()
        AdCounter.store.clearAll()
    }

    @After
    fun reset() {
        FirebaseRemoteConfig.remoteValues.clear()
        MobileAds.noFillAdUnitIds.clear()
    }

    /** Sets the remote ad config: ids of the native slot as (id, priority, source), of one ad type, the given limits. */
    private fun remote(vararg ids: Triple<String, Int, String>, showLimit: Int = 30, clickLimit: Int = 5, type: String = "nt") {
        // Each triple becomes one entry: a_k the unit id, a_p its priority, a_s the source, a_t
        // the shared ad type.
        val list = ids.joinToString(",") { """{"a_k":"${it.first}","a_p":${it.second},"a_s":"${it.third}","a_t":"$type"}""" }
        val json = """{"count_c":$clickLimit,"count_s":$showLimit,"list":{"public_native":[$list]}}"""
        FirebaseRemoteConfig.remoteValues["ad_conf_release"] = Base64.getEncoder().encodeToString(json.toByteArray())
    }

    private fun load(state: AdState = AdStates.nativeState) {
        AdLoader().load(state) { results.add(it) }
        ShadowLooper.idleMainLooper()
    }

    private fun headline(ad: CachedAd?) = (ad as NativeAdHolder).nativeAd!!.headline

    @Test
    fun bundledConfigLoadsAndCachesAnInterstitial() {
        load(AdStates.interstitialState)
        assertEquals(listOf(true), results)
        assertTrue(AdCache.takeAd(AdStates.interstitialState) is InterstitialAdHolder)
    }

    @Test
    fun remoteConfigIsUsedOverTheBundledOne() {
        remote(Triple("remote-native", 1, "admob"))
        load()
        assertEquals(listOf(true), results)
        assertEquals("remote-native", headline(AdCache.takeAd(AdStates.nativeState)))
    }

    @Test
    fun anAppOpenAdIsKeptInItsHolder() {
        remote(Triple("open", 1, "admob"), type = "op")
        load()
        assertNotNull((AdCache.takeAd(AdStates.nativeState) as AppOpenAdHolder).appOpenAd)
    }

    @Test
    fun idsAreTriedByPriorityUntilOneLoads() {
        // top has priority 3 but gets no fill, so the next admob id, mid at 2, loads; other, from
        // source max, is not the one that loads despite priority 9.
        remote(Triple("low", 1, "admob"), Triple("top", 3, "admob"), Triple("other", 9, "max"), Triple("mid", 2, "admob"))
        MobileAds.noFillAdUnitIds.add("top")
        load()
        val ad = AdCache.takeAd(AdStates.nativeState)
        assertEquals("mid", headline(ad))
        assertEquals(2, ad!!.priority)

        // Now every admob id gets no fill, so the load reports false and nothing is cached.
        MobileAds.noFillAdUnitIds.addAll(listOf("mid", "low"))
        load()
        assertEquals(listOf(true, false), results)
        assertNull(AdCache.takeAd(AdStates.nativeState))
    }

    @Test
    fun reachedShowOrClickLimitFailsWithoutRequest() {
        remote(Triple("n1", 1, "admob"), showLimit = 2, clickLimit = 1)
        // Stamps the current day first, so the counts written below are not cleared as a new day
        // when load runs.
        AdCounter.resetIfNewDay()
        AdCounter.store.encode("s_times", 2)
        load()
        // The first load had shows at the limit of 2; this one has clicks at the click limit of 1,
        // so both fail without a request.
        AdCounter.store.encode("s_times", 1)
        AdCounter.store.encode("c_times", 1)
        load()
        assertEquals(listOf(false, false), results)
        assertNull(AdCache.getValidAds("public_native"))

        // A new day restarts both counts.
        AdCounter.store.encode("c_day", AdCounter.store.decodeLong("c_day", 0) - 1)
        load()
        assertEquals(listOf(false, false, true), results)
        assertEquals(0, AdCounter.getClickCount())
    }

    @Test
    fun cachedAdsAnswerWithoutRequestAndAreHandedOutOnce() {
        remote(Triple("n1", 1, "admob"))
        load()
        MobileAds.noFillAdUnitIds.add("n1")
        // The second load is answered from the cache and reports true, even though n1 would now
        // get no fill.
        load()
        assertEquals(listOf(true, true), results)
        assertEquals(1, AdCache.getValidAds("public_native")!!.size)
        assertEquals("n1", headline(AdCache.takeAd(AdStates.nativeState)))
        assertNull(AdCache.takeAd(AdStates.nativeState))
    }

    @Test
    fun adsExpireAfterFiftyMinutes() {
        remote(Triple("n1", 1, "admob"))
        load()
        val ad = AdCache.getValidAds("public_native")!!.first
        // At 49 minutes old the ad is still valid; 2 more minutes make it 51, past the
        // fifty-minute limit, so it is dropped and the list is left empty.
        ad.loadTime -= 49 * 60 * 1000
        assertEquals(1, AdCache.getValidAds("public_native")!!.size)
        ad.loadTime -= 2 * 60 * 1000
        assertNull(AdCache.takeAd(AdStates.nativeState))
        assertTrue(AdCache.getValidAds("public_native")!!.isEmpty())
    }

    @Test
    fun aLoadInFlightReportsToTheLatestCallback() {
        remote(Triple("n1", 1, "admob"))
        val first = mutableListOf<Boolean>()
        AdLoader().load(AdStates.nativeState) { first.add(it) }
        // The second load starts before the first one's result is delivered, and only its callback
        // hears the single result.
        AdLoader().load(AdStates.nativeState) { results.add(it) }
        ShadowLooper.idleMainLooper()
        assertTrue(first.isEmpty())
        assertEquals(listOf(true), results)
    }
}
