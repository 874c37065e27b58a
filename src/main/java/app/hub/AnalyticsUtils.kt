package app.hub

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsUtils {

    companion object {
        @JvmStatic
        val instance by lazy {
            AnalyticsUtils()
        }
    }

    // 记录事件
    fun logEvent(eventName: String, params: Bundle? = null) {
        kf.a_2.a.a("AnalyticsUtils--->logEvent: $eventName")
        // Double-checked locking: the instance is created once under the shared lock, even when
        // the first calls arrive concurrently.
        if (pa.a_2.a == null) {
            synchronized(pa.a_2.b) {
                if (pa.a_2.a == null) {
                    val firebaseApp = ja.d_2.b()
                    firebaseApp.a()
                    pa.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a)
                }
            }
        }
        pa.a_2.a!!.a(eventName, null)
    }
}
