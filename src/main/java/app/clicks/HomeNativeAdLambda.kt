/*
 * Called with a readiness flag, it takes the cached native ad, fills a freshly inflated native ad
 * view from it and puts that view alone into the home screen's native ad container.
 */
package app.clicks

import android.widget.LinearLayout
import com.bravirex.hellotranslator.activity.HomeWebActivity
import app.ads.AdCache
import app.ads.AdStates
import app.ads.NativeAdHolder
import app.ui.binding.NativeAdViewBinding

class HomeNativeAdLambda(val activity: HomeWebActivity) : (Boolean) -> Unit {
    override fun invoke(isReady: Boolean) {
        // Does nothing while paused or not ready. Unlike ServerNativeAdLambda, this never requests a
        // replacement native ad.
        if (!activity.paused && isReady) {
            // When the cache yields anything but a NativeAdHolder, null included, the container
            // keeps whatever it showed before.
            val ad = AdCache.takeAd(AdStates.nativeState)
            if (ad is NativeAdHolder) {
                val nativeBinding = NativeAdViewBinding.inflate(activity.layoutInflater, null, false)
                ad.populateView(
                    nativeBinding.actionText,
                    nativeBinding.bodyText,
                    nativeBinding.iconImage,
                    nativeBinding.mediaView,
                    nativeBinding.headlineText,
                    nativeBinding.adView
                )
                ad.listener = NoOpHomeAdListener()
                // Clearing first leaves a single ad view in the container.
                activity.binding.nativeAdContainer.removeAllViews()
                // MATCH_PARENT both ways sizes the ad view to fill the container; the inflate
                // above had no parent to supply layout parameters.
                activity.binding.nativeAdContainer.addView(nativeBinding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            }
        }
    }
}
