// Stand-in for com.miui.referrer.api.GetAppsReferrerStateListener (Xiaomi's install-referrer
// library, not served), an optional dependency of the AppsFlyer SDK. AppsFlyer uses that library
// only when its GetAppsReferrerClient class is present, which it is not; but a class of the SDK
// implements this interface, and a JVM (unlike Android's runtime) must find the interface to load
// the SDK's classes at all.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
