/*
 * Keeps loaded ads in mutable per-name lists and prunes entries older than fifty minutes whenever
 * a list is read. takeAd always goes through getValidAds, so it never hands out an expired ad. It
 * then removes and returns the head of the list. It returns null when the name has no list or
 * nothing valid remains.
 */
package app.ads

import java.util.LinkedList

object AdCache {
    val adsByName = hashMapOf<String, LinkedList<CachedAd>>()

    val defaultConfig =
        "ewogICAgImNvdW50X2MiOiA1LAogICAgImNvdW50X3MiOiAzMCwKICAgICJsaXN0IjogewogICAgICAgICJwdWJsaWNfaW50ZXJzIjogWwogICAgICAgICAgICB7CiAgICAgICAgICAgICAgICAiYV9rIjogImNhLWFwcC1wdWItOTMwMDY0ODAyMzY3Mjc3MS85ODMwMTc1MTM3IiwKICAgICAgICAgICAgICAgICJhX3AiOiA0LAogICAgICAgICAgICAgICAgImFfcyI6ICJhZG1vYiIsCiAgICAgICAgICAgICAgICAiYV90IjogIml0IgogICAgICAgICAgICB9CiAgICAgICAgXSwKICAgICAgICAicHVibGljX25hdGl2ZSI6IFsKICAgICAgICAgICAgewogICAgICAgICAgICAgICAgImFfayI6ICJjYS1hcHAtcHViLTkzMDA2NDgwMjM2NzI3NzEvNTMxNjIxNTA1NDQiLAogICAgICAgICAgICAgICAgImFfcCI6IDQsCiAgICAgICAgICAgICAgICAiYV9zIjogImFkbW9iIiwKICAgICAgICAgICAgICAgICJhX3QiOiAibnQiCiAgICAgICAgICAgIH0KICAgICAgICBdCiAgICB9Cn0="

    // Retrieves and removes the first valid ad from the cache
    fun takeAd(state: AdState): CachedAd? {
        val adList = getValidAds(state.adName)
        return if (adList.isNullOrEmpty()) null else adList.removeAt(0)
    }

    // Returns the list of valid (non-expired) ads, or null if there is no list for the name
    fun getValidAds(adName: String): LinkedList<CachedAd>? {
        val ads = adsByName[adName] ?: return null
        val iterator = ads.iterator()
        while (iterator.hasNext()) {
            val ad = iterator.next()
            // The limit is 50 * 60 * 1000 = 3,000,000 ms, so an ad loaded 51 minutes ago
            // (3,060,000 ms) is removed and one loaded 49 minutes ago stays.
            val isExpired = System.currentTimeMillis() - ad.loadTime > 50 * 60 * 1000
            if (isExpired) iterator.remove()
        }

        return ads
    }
}
