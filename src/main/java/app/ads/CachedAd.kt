/*
 * Gives each cached ad a fixed priority, an optional listener and a resettable load time.
 */
package app.ads

abstract class CachedAd(val priority: Int) {
    var listener: AdEventListener? = null
    var loadTime = System.currentTimeMillis()

    fun refreshTimestamp() {
        loadTime = System.currentTimeMillis()
    }
}
