/*
 * Lazily created singleton; app must be assigned before AdLoader reads it.
 */
package app.ads

import android.app.Application

class AppHolder private constructor() {
    lateinit var app: Application
    var showingInterstitial = false

    companion object {
        val instance: AppHolder by lazy {
            AppHolder()
        }
    }
}
