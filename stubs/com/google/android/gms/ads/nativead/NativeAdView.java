// Stand-in for com.google.android.gms.ads.nativead.NativeAdView (Google Mobile Ads SDK): the view
// holding a native ad's asset views. Binding an ad records its impression; a click on the
// call-to-action view is the ad's click.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {}

    public void setBodyView(View view) {}

    public void setIconView(View view) {}

    public void setMediaView(MediaView view) {}

    public void setCallToActionView(View view) {
        if (view != null) {
            view.setOnClickListener(v -> {
                if (nativeAd != null && nativeAd.adListener != null) nativeAd.adListener.onAdClicked();
            });
        }
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        if (ad.adListener != null) ad.adListener.onAdImpression();
    }
}
