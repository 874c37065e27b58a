package app.ads

import android.util.Log

class AppOpenLoadCallback(
    private val config: IdConfig,
    private val callback: (CachedAd?) -> Unit
) : b7.a_2.a_3() {
    override fun q(ad: Any) {
        ad as b7.a_2
        Log.i("adLog", "$config loadOpen successful")
        val newAdCache = AppOpenAdHolder(config.priority)
        // A fresh timestamp starts this ad's 50-minute expiry window.
        newAdCache.refreshTimestamp()
        callback(newAdCache)
    }

    /**
     * Failures report null to the callback.
     */
    override fun o(error: z6.j_2) {
        Log.i("adLog", "$config loadOpen failed -> $error")
        callback(null)
    }
}
