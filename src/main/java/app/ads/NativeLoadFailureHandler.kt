package app.ads

import android.util.Log
import com.google.android.gms.ads.LoadAdError

class NativeLoadFailureHandler(
    private val config: IdConfig,
    private val callback: (CachedAd?) -> Unit
) : (Any?) -> Unit {
    /**
     * The cast runs first; another error type throws before null is reported.
     */
    override fun invoke(error: Any?) {
        error as LoadAdError
        Log.i("adLog", "$config loadNative failed -> $error")
        callback(null)
    }
}
