// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (Google Mobile Ads SDK): a
// full-screen ad. A load answers on the main thread with an ad for the ad unit, or no fill for a
// test hook's id; show reports shown, then dismissed; an ad shows once, a second show fails.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private FullScreenContentCallback callback;
    private boolean shown;

    InterstitialAd() {}

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        main.post(() -> {
            if (MobileAds.noFillAdUnitIds.contains(adUnitId)) {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
            } else {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback cb = callback;
        boolean again = shown;
        shown = true;
        if (cb == null) return;
        if (again) {
            main.post(() -> cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads")));
        } else {
            main.post(cb::onAdShowedFullScreenContent);
            main.post(cb::onAdDismissedFullScreenContent);
        }
    }
}
