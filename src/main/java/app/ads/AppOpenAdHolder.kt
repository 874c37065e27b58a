package app.ads

/**
 * Adds nothing to AbstractCachedAd; only priority and load time are kept.
 */
class AppOpenAdHolder(priority: Int) : AbstractCachedAd(priority)
