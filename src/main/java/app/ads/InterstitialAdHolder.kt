package app.ads

import android.app.Activity

class InterstitialAdHolder(priority: Int) : AbstractCachedAd(priority) {
    var interstitialAd: j7.a_2? = null

    fun showInterstitial(activity: Activity) {
        if (interstitialAd != null) {
            interstitialAd!!.c(object : android.support.v4.media.b_2() {
                override fun m() {
                    // getClickCount already resets a stale day, so the stored value is today's
                    // count plus one.
                    val clickCount: Int = AdCounter.getClickCount() + 1
                    AdCounter.resetIfNewDay()
                    AdCounter.store.encode("c_times", clickCount)
                    listener?.onAdClicked()
                }

                override fun n() {
                    // The flag is true only between show and dismiss.
                    AppHolder.getInstance().setInitialized(false)
                    listener?.onAdDismissed()
                }

                override fun p(adError: z6.a_2) {
                    listener?.onAdFailedToShow()
                }

                override fun r() {
                    AppHolder.getInstance().setInitialized(true)
                    val showCount: Int = AdCounter.getShowCount() + 1
                    AdCounter.resetIfNewDay()
                    AdCounter.store.encode("s_times", showCount)
                    listener?.onAdShown()
                }
            })
            // The callback is attached before showing, so no event is missed.
            interstitialAd!!.e(activity)
        }
    }
}
