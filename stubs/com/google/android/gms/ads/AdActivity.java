// Stand-in for com.google.android.gms.ads.AdActivity (Google Mobile Ads SDK): the activity full-
// screen ads are shown in; here a plain activity.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
