/*
 * A function object matching loadFailedCallback's type that logs a native load failure with its
 * config and passes null to the callback.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.LoadAdError

class NativeLoadFailureHandler(
    private val config: IdConfig,
    private val callback: (CachedAd?) -> Unit
) : (LoadAdError) -> Unit {
    override fun invoke(error: LoadAdError) {
        Log.i("adLog", "$config loadNative failed -> $error")
        callback(null)
    }
}
