/*
 * Turns an interstitial load result into a CachedAd for the callback. On success it builds an
 * InterstitialAdHolder with the config's priority and a reset load time; on failure it logs the
 * error and passes null.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(
    private val config: IdConfig,
    private val callback: (CachedAd?) -> Unit
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.i("adLog", "$config loadInterstitial failed -> $error")
        callback(null)
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        Log.i("adLog", "$config loadInterstitial successful")
        val holder = InterstitialAdHolder(config.priority)
        // Resetting loadTime starts AdCache's fifty-minute age check from the moment of delivery.
        holder.refreshTimestamp()
        holder.interstitialAd = ad
        callback(holder)
    }
}
