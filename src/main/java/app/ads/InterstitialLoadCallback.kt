package app.ads

import android.util.Log

class InterstitialLoadCallback(
    private val config: IdConfig,
    private val callback: (CachedAd?) -> Unit
) : j7.b_2() {
    override fun o(error: z6.j_2) {
        Log.i("adLog", "$config loadInterstitial failed -> $error")
        callback(null)
    }

    /**
     * Success wraps the ad in a holder carrying this config's priority and a fresh load time.
     */
    override fun q(ad: Any) {
        ad as j7.a_2
        Log.i("adLog", "$config loadInterstitial successful")
        val newAdCache = InterstitialAdHolder(config.priority)
        newAdCache.refreshTimestamp()
        newAdCache.interstitialAd = ad
        callback(newAdCache)
    }
}
