// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase is not served): events
// go to the log under the tag "FA" instead of a server.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static volatile FirebaseAnalytics instance;

    public static FirebaseAnalytics getInstance(Context context) {
        // Double-checked locking: the instance is created once under the shared lock, even when
        // the first calls arrive concurrently.
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics();
                }
            }
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FA", "Logging event: " + name + (params == null ? "" : ", params: " + params));
    }
}
