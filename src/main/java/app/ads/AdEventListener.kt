package app.ads

// Callback interface for ad event feedback
interface AdEventListener {
    /**
     * Holders fire show and click events after updating the daily counters.
     */
    fun onAdDismissed() {}
    fun onAdClicked() {}
    fun onAdShown() {}
    fun onAdFailedToShow() {}
}
