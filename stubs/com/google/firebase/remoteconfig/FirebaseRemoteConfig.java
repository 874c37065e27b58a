// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase is not served).
// There is no remote server: nothing is ever fetched, so every string value is empty (unless a
// test sets one through the hook) and fetchAndActivate completes at once, activating nothing.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Returns whether fetched values were activated: never, as none are fetched. */
    public boolean fetchAndActivate() {
        return false;
    }

    /** Test hook: values as if fetched from the server and activated (none unless a test sets them). */
    public static final java.util.Map<String, String> remoteValues = new java.util.HashMap<>();

    public String getString(String key) {
        String value = remoteValues.get(key);
        return value == null ? "" : value;
    }
}
