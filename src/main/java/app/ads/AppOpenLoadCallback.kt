package app.ads

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenLoadCallback(
    private val config: IdConfig,
    private val callback: (CachedAd?) -> Unit
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        Log.i("adLog", "$config loadOpen successful")
        val newAdCache = AppOpenAdHolder(config.priority)
        // A fresh timestamp starts this ad's 50-minute expiry window.
        newAdCache.refreshTimestamp()
        newAdCache.appOpenAd = ad
        callback(newAdCache)
    }

    /**
     * Failures report null to the callback.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.i("adLog", "$config loadOpen failed -> $error")
        callback(null)
    }
}
