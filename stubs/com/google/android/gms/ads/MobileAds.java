// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK, not served): SDK
// start-up (nothing to set up here) and the test hook deciding which loads fail.
package com.google.android.gms.ads;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class MobileAds {
    /** Test hook: loads of these ad unit ids fail with ERROR_CODE_NO_FILL. */
    public static final Set<String> noFillAdUnitIds = new HashSet<>();

    public static void initialize(Context context) {
    }
}
