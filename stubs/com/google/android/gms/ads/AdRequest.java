// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK): the request a load
// sends, and the SDK's load-error code constants.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
