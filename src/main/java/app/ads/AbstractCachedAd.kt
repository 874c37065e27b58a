package app.ads

// Base class of the full-screen ad holders (app open and interstitial)
abstract class AbstractCachedAd(priority: Int) : CachedAd(priority)
