/*
 * Turns an app-open load result into a CachedAd for the callback. On success it wraps the ad in an
 * AppOpenAdHolder with the config's priority and a fresh load time. On failure it logs the error
 * and passes null.
 */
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
        val holder = AppOpenAdHolder(config.priority)
        holder.refreshTimestamp()
        holder.appOpenAd = ad
        callback(holder)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.i("adLog", "$config loadOpen failed -> $error")
        callback(null)
    }
}
