package app.ads

import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import j8.j30

class NativeAdHolder(priority: Int) : CachedAd(priority) {
    var nativeAd: n7.b_2? = null
    /**
     * Called by adListener when loading fails; while null, failures are ignored.
     */
    var loadFailedCallback: ((z6.j_2) -> Unit)? = null

    val adListener: z6.c_2 = object : z6.c_2() {
        override fun S() {
            val newClickCount: Int = AdCounter.getClickCount() + 1
            AdCounter.resetIfNewDay()
            AdCounter.store.encode("c_times", newClickCount)
            listener?.onAdClicked()
        }

        override fun b() {
            listener?.onAdDismissed()
        }

        override fun c(error: z6.j_2) {
            loadFailedCallback?.invoke(error)
        }

        override fun d() {
            val showCount: Int = AdCounter.getShowCount() + 1
            AdCounter.resetIfNewDay()
            AdCounter.store.encode("s_times", showCount)
            listener?.onAdShown()
        }
    }

    /**
     * Fills each supplied view from nativeAd and registers it with the NativeAdView before binding
     * the ad.
     */
    fun populateView(
        textHeadline: TextView?,
        textBody: TextView?,
        imageIcon: ImageView?,
        mediaView: MediaView?,
        buttonCallToAction: TextView?,
        view: NativeAdView
    ) {
        // Set headline
        if (textHeadline != null) {
            textHeadline.text = if (nativeAd != null) nativeAd!!.c() else null
        }
        // Null views are still registered, passing null to the NativeAdView.
        view.setHeadlineView(textHeadline)

        // Set body
        if (textBody != null) textBody.text = if (nativeAd != null) nativeAd!!.a() else null
        view.setBodyView(textBody)

        // Set icon
        if (imageIcon != null) {
            val icon: n7.b_2.b_3? = if (nativeAd != null) nativeAd!!.d() else null
            imageIcon.setImageDrawable(if (icon != null) (icon as j30).b else null)
        }
        view.setIconView(imageIcon)

        // Set media view
        if (mediaView != null) {
            if (nativeAd != null) {
                val mediaContent = nativeAd!!.e()
                if (mediaContent != null) {
                    mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    mediaView.setMediaContent(mediaContent)
                }
            }
            // Unlike the other views, the media view is registered only when non-null.
            view.setMediaView(mediaView)
        }

        // Set call-to-action button
        if (buttonCallToAction != null) {
            buttonCallToAction.text = if (nativeAd != null) nativeAd!!.b() else null
        }
        view.setCallToActionView(buttonCallToAction)

        // Bind the ad
        view.setNativeAd(nativeAd!!)
    }
}
