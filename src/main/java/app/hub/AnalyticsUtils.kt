/*
 * Sends named events to Firebase Analytics through one lazily created shared instance, reachable
 * from Kotlin as instance and from Java through getInstance(), logging each name to Timber first.
 */
package app.hub

import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

class AnalyticsUtils {

    companion object {
        @JvmStatic
        @get:JvmName("instance")
        val instance by lazy {
            AnalyticsUtils()
        }

        @JvmStatic
        fun getInstance(): AnalyticsUtils = instance
    }

    // 记录事件
    fun logEvent(eventName: String, params: Bundle? = null) {
        Timber.d("AnalyticsUtils--->logEvent: $eventName")
        // The Firebase instance is looked up on every call from the default FirebaseApp's context,
        // so FirebaseApp must be initialized before the first event.
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext).logEvent(eventName, null)
    }
}
