/*
 * Holds a loaded native ad together with an AdListener that counts clicks and impressions in
 * AdCounter, forwards click, close and impression events to the holder's listener, and routes load
 * failures to loadFailedCallback. populateView fills the supplied views from the ad's headline,
 * body, icon, media and call-to-action and registers each with the NativeAdView before binding the
 * ad. nativeAd must be set before populateView is called.
 */
package app.ads

import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdHolder(priority: Int) : CachedAd(priority) {
    var nativeAd: NativeAd? = null
    /**
     * While this is null, adListener ignores load failures; a NativeLoadFailureHandler fits this
     * type.
     */
    var loadFailedCallback: ((LoadAdError) -> Unit)? = null

    val adListener: AdListener = object : AdListener() {
        override fun onAdClicked() {
            val newClickCount: Int = AdCounter.getClickCount() + 1
            AdCounter.resetIfNewDay()
            AdCounter.store.encode("c_times", newClickCount)
            listener?.onAdClicked()
        }

        override fun onAdClosed() {
            listener?.onAdDismissed()
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            loadFailedCallback?.invoke(error)
        }

        // Shows are counted per impression. The same read-then-write as for clicks makes the first
        // impression of a new day set s_times to 1.
        override fun onAdImpression() {
            val showCount: Int = AdCounter.getShowCount() + 1
            AdCounter.resetIfNewDay()
            AdCounter.store.encode("s_times", showCount)
            listener?.onAdShown()
        }
    }

    fun populateView(
        buttonCallToAction: TextView?,
        textBody: TextView?,
        imageIcon: ImageView?,
        mediaView: MediaView?,
        textHeadline: TextView?,
        view: NativeAdView
    ) {
        // Set headline
        if (textHeadline != null) {
            textHeadline.text = if (nativeAd != null) nativeAd!!.headline else null
        }
        view.setHeadlineView(textHeadline)

        // Set body
        if (textBody != null) textBody.text = if (nativeAd != null) nativeAd!!.body else null
        view.setBodyView(textBody)

        // Set icon
        if (imageIcon != null) {
            val icon: NativeAd.Image? = if (nativeAd != null) nativeAd!!.icon else null
            imageIcon.setImageDrawable(if (icon != null) icon.drawable else null)
        }
        view.setIconView(imageIcon)

        // Set media view
        if (mediaView != null) {
            // Without media content the MediaView is still registered but left empty.
            if (nativeAd != null) {
                val mediaContent = nativeAd!!.mediaContent
                if (mediaContent != null) {
                    mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    mediaView.setMediaContent(mediaContent)
                }
            }
            // Unlike the other views, a null mediaView is never passed to the NativeAdView.
            view.setMediaView(mediaView)
        }

        // Set call-to-action button
        if (buttonCallToAction != null) {
            buttonCallToAction.text = if (nativeAd != null) nativeAd!!.callToAction else null
        }
        view.setCallToActionView(buttonCallToAction)

        // Bind the ad
        view.setNativeAd(nativeAd!!)
    }
}
