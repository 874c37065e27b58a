/*
 * Wraps a loaded interstitial and shows it over an activity. Before showing, it attaches a
 * full-screen callback that sets and clears AppHolder's showingInterstitial flag, increments the
 * day's show and click counts in AdCounter and forwards each event to the holder's listener.
 * Nothing happens when no ad is set.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialAdHolder(priority: Int) : AbstractCachedAd(priority) {
    var interstitialAd: InterstitialAd? = null

    fun showInterstitial(activity: Activity) {
        if (interstitialAd != null) {
            interstitialAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    // The count is read after the day check and then written, so on the first
                    // click of a new day getClickCount returns 0 and c_times becomes 1.
                    val clickCount: Int = AdCounter.getClickCount() + 1
                    AdCounter.resetIfNewDay()
                    AdCounter.store.encode("c_times", clickCount)
                    listener?.onAdClicked()
                }

                override fun onAdDismissedFullScreenContent() {
                    AppHolder.instance.showingInterstitial = false
                    listener?.onAdDismissed()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    listener?.onAdFailedToShow()
                }

                override fun onAdShowedFullScreenContent() {
                    AppHolder.instance.showingInterstitial = true
                    val showCount: Int = AdCounter.getShowCount() + 1
                    AdCounter.resetIfNewDay()
                    AdCounter.store.encode("s_times", showCount)
                    listener?.onAdShown()
                }
            })
            interstitialAd!!.show(activity)
        }
    }
}
