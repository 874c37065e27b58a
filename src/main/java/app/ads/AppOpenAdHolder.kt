package app.ads

import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Keeps the loaded app-open ad beside AbstractCachedAd's priority and load time.
 */
class AppOpenAdHolder(priority: Int) : AbstractCachedAd(priority) {
    var appOpenAd: AppOpenAd? = null
}
