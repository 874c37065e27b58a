/*
 * Provides one FirebaseRemoteConfig instance, obtained lazily on first access of remoteConfig.
 */
package app.ads

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigHolder {
    companion object {
        val remoteConfig: FirebaseRemoteConfig by lazy {
            FirebaseRemoteConfig.getInstance()
        }
    }
}
