// Stand-in for com.google.android.gms.ads.nativead.NativeAdOptions (Google Mobile Ads SDK): native
// ad options; the app takes the defaults.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    NativeAdOptions() {}

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
