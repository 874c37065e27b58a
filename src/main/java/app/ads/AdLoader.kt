/*
 * Loads ads for one named placement on the main thread. load decodes a Base64 JSON config from
 * remote config or the bundled default, builds that placement's IdConfig list sorted by
 * ConfigPriorityComparator, checks the shared show and click limits, and succeeds at once if
 * AdCache still holds valid ads. Otherwise loadFromIds tries the ids one at a time, suspending on
 * each SDK callback until one yields an ad, which is then added to AdCache. The AdState's
 * isLoading flag and callback are shared between load and finishLoad, which clears both when a
 * load ends.
 */
package app.ads

import android.util.Base64
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import org.json.JSONObject
import java.util.LinkedList
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class AdLoader : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Job()

    /**
     * Created on first use; it is only checked for non-null to admit admob ids, and none of its
     * members are called here.
     */
    private val state by lazy { AdHostFragment() }

    /**
     * Clears isLoading so the next load can start, then reports the result and drops the callback
     * so a later finishLoad does not call it again.
     */
    private fun finishLoad(success: Boolean, adState: AdState) {
        adState.isLoading.set(false)
        adState.callback?.invoke(success)
        adState.callback = null
    }

    /**
     * Consumes idList from the front, so the caller's list shrinks. For example, with [A, B, C],
     * if A resumes null and B yields an ad, B is returned and only C is left; if all three resume
     * null, the list empties and null is returned.
     */
    private suspend fun loadFromIds(adState: AdState, idList: LinkedList<IdConfig>): CachedAd? {
        Log.i("adLog", "$adState loadAd")
        var cachedAd: CachedAd? = null
        if (idList.isEmpty()) {
            Log.i("adLog", "$adState all ids failed")
            return null
        }
        do {
            if (idList.isEmpty()) {
                Log.i("adLog", "$adState all ids failed")
                return null
            }
            val idConfig = idList.removeAt(0)
            // Suspends until this id's SDK callback resumes with an ad or null; a null result
            // sends the loop on to the next id.
            cachedAd = suspendCancellableCoroutine { continuation ->
                Log.i("adLog", "$idConfig request")
                // Only AdMob ids are loaded; any other source fails right away.
                val loader = if (idConfig.mediation == "admob") state else null
                if (loader == null) {
                    continuation.resume(null)
                } else {
                    // adType picks the SDK call: "op" uses AppOpenAd, "nt" the native AdLoader
                    // builder, and "it" InterstitialAd; any other value resumes null at once.
                    when (idConfig.adType) {
                        "op" -> {
                            val openAdLoadCallback = { ad: CachedAd? ->
                                continuation.resume(ad)
                            }
                            Log.i("adLog", "$idConfig loadOpen--->")
                            AppOpenAd.load(
                                AppHolder.instance.app,
                                idConfig.adUnitId, AdRequest.Builder().build(), 1,
                                AppOpenLoadCallback(idConfig, openAdLoadCallback)
                            )
                        }
                        "nt" -> {
                            val nativeCallback = { ad: CachedAd? ->
                                continuation.resume(ad)
                            }
                            Log.i("adLog", "$idConfig loadNative--->")
                            // The holder keeps the id's priority and is itself the CachedAd handed
                            // back once forNativeAd stores the loaded ad in it.
                            val nativeAdHolder = NativeAdHolder(idConfig.priority)
                            // The failure handler is given the same resume callback as the
                            // forNativeAd success path below.
                            nativeAdHolder.loadFailedCallback = NativeLoadFailureHandler(idConfig, nativeCallback)
                            val application = AppHolder.instance.app
                            val nativeAdLoader = com.google.android.gms.ads.AdLoader.Builder(
                                application,
                                idConfig.adUnitId
                            ).forNativeAd { nativeAd ->
                                nativeAdHolder.nativeAd = nativeAd
                                nativeCallback(nativeAdHolder)
                            }
                                .withAdListener(nativeAdHolder.adListener)
                                .withNativeAdOptions(NativeAdOptions.Builder().build())
                                .build()
                            val adRequest = AdRequest.Builder().build()
                            nativeAdLoader.loadAd(adRequest)
                        }
                        "it" -> {
                            val interstitialCallback = { ad: CachedAd? ->
                                continuation.resume(ad)
                            }
                            Log.i("adLog", "$idConfig loadInterstitial--->")
                            InterstitialAd.load(
                                AppHolder.instance.app,
                                idConfig.adUnitId, AdRequest.Builder().build(),
                                InterstitialLoadCallback(idConfig, interstitialCallback)
                            )
                        }
                        else -> {
                            continuation.resume(null)
                        }
                    }
                }
            }
        } while (cachedAd == null)
        return cachedAd
    }

    /**
     * Runs on Dispatchers.Main, so config parsing and the limit checks happen on the main thread
     * while loadFromIds suspends rather than blocks.
     */
    fun load(adState: AdState, callback: ((Boolean) -> Unit)?) =
        launch(Dispatchers.Main) {
            Log.i("adLog", "$adState load")
            // The callback is stored before the isLoading check, so a call made during a running
            // load replaces the earlier callback, and the running load reports to the newest one.
            adState.callback = callback
            if (adState.isLoading.get()) {
                Log.i("adLog", "$adState is loading")
                return@launch
            }
            val adName = adState.adName
            // The remote config holds Base64-encoded JSON; the bundled default is used when it is empty.
            val knownIds: LinkedList<IdConfig>? = try {
                val config = RemoteConfigHolder.remoteConfig.getString("ad_conf_release")
                // Bad Base64 or JSON throws here and is caught below, which ends the load as
                // failed.
                val bytes = Base64.decode(if (config.isEmpty()) AdCache.defaultConfig else config, Base64.NO_WRAP)
                val json = JSONObject(String(bytes, Charsets.UTF_8))
                // count_c and count_s are top-level values, so every IdConfig built below carries
                // the same limits; getInt throws if either is missing.
                val clickLimit = json.getInt("count_c")
                val showLimit = json.getInt("count_s")
                val ids = LinkedList<IdConfig>()
                val idLists = json.optJSONObject("list")
                if (idLists != null) {
                    val keys = idLists.keys()
                    while (keys.hasNext()) {
                        // Only the array stored under this state's adName is read; if no key
                        // matches, ids stays empty and the load fails as having no config.
                        if (keys.next() == adName) {
                            val array = idLists.optJSONArray(adName)
                            if (array != null) {
                                for (i in 0 until array.length()) {
                                    val item = array.optJSONObject(i)
                                    if (item != null) {
                                        // One item missing any of these fields throws and discards
                                        // the whole config, not just that item.
                                        val adId = item.getString("a_k")
                                        val priority = item.getInt("a_p")
                                        val adSource = item.getString("a_s")
                                        val adType = item.getString("a_t")
                                        ids.add(IdConfig(adName, showLimit, clickLimit, adId, adType, adSource, priority))
                                    }
                                }
                            }
                        }
                    }
                }
                // Sorted so that loadFromIds tries the ids in the order ConfigPriorityComparator sets.
                if (ids.size > 1) {
                    ids.sortWith(ConfigPriorityComparator())
                }
                ids
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // isLoading is set only once a non-empty id list exists, and every exit after this
            // point goes through finishLoad, which clears it.
            if (knownIds?.isNotEmpty() == true) {
                adState.isLoading.set(true)
                val first = knownIds[0]
                val showTimes = AdCounter.getShowCount()
                val clickTimes = AdCounter.getClickCount()
                Log.i(
                    "adLog",
                    "check limit-> " +
                            "showTimes:$showTimes showLimit:${first.showLimit} " +
                            "clickTimes:$clickTimes clickLimit:${first.clickLimit}"
                )
                // Taking the limits from the first id is enough because all ids share them. For
                // example, showLimit 10 with 10 recorded shows, or clickLimit 3 with 3 clicks,
                // fails the load before any request is made.
                if (AdCounter.getShowCount() >= first.showLimit || AdCounter.getClickCount() >= first.clickLimit) {
                    finishLoad(false, adState)
                    return@launch
                }

                val cachedAds = AdCache.getValidAds(first.adName)
                // Any valid cached ad for this name counts as success, and no new request is made.
                if (cachedAds?.isNotEmpty() == true) {
                    Log.i("adLog", "$adState has cache ads -> ${cachedAds.size}")
                    finishLoad(true, adState)
                    return@launch
                }
                val loadedAd = loadFromIds(adState, knownIds)
                if (loadedAd != null) {
                    // Appends the new ad to the remaining valid ads, re-sorts them by
                    // AdPriorityComparator and stores the list back under the name, replacing the
                    // previous entry.
                    val list: LinkedList<CachedAd> = AdCache.getValidAds(first.adName) ?: LinkedList()
                    list.add(loadedAd)
                    if (list.size > 1) {
                        list.sortWith(AdPriorityComparator())
                    }
                    AdCache.adsByName[first.adName] = list
                    finishLoad(true, adState)
                } else {
                    finishLoad(false, adState)
                }
            } else {
                Log.i("adLog", "$adState adConfig is null")
                finishLoad(false, adState)
            }
        }
}
