// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK): events of an ad
// loaded through AdLoader.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdImpression() {}
}
