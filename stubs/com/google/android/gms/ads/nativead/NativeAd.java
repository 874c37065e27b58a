// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads SDK): a loaded
// native ad's assets. The plain ad has a headline (its ad unit id) and no other assets; it reports
// its impression and clicks to the load's AdListener.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    private final String headline;
    final AdListener adListener;

    public NativeAd(String headline, AdListener adListener) {
        this.headline = headline;
        this.adListener = adListener;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
