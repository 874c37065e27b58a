package app.ads

import android.util.Log

class NativeLoadFailureHandler(
    private val config: IdConfig,
    private val callback: (CachedAd?) -> Unit
) : (Any?) -> Unit {
    /**
     * The cast runs first; another error type throws before null is reported.
     */
    override fun invoke(error: Any?) {
        error as z6.j_2
        Log.i("adLog", "$config loadNative failed -> $error")
        callback(null)
    }
}
