/*
 * Fills the ServerActivity's ad container with a cached native ad once loading reports it is
 * ready. When the screen is not paused and isReady is true, it takes a native ad from AdCache,
 * binds it into a newly inflated NativeAdViewBinding, and replaces whatever the container held. In
 * that branch a new native load is requested whether or not a usable ad was found.
 */
package app.clicks

import android.widget.LinearLayout
import app.ads.AdCache
import app.ads.AdLoader
import app.ads.AdStates
import app.ads.NativeAdHolder
import app.ui.binding.NativeAdViewBinding
import com.bravirex.hellotranslator.activity.ServerActivity

class ServerNativeAdLambda(val activity: ServerActivity) : (Boolean) -> Unit {
    override fun invoke(isReady: Boolean) {
        // When the screen is paused or not ready, nothing happens at all, not even a reload
        // request.
        if (!activity.paused && isReady) {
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
                ad.listener = NoOpServerAdListener()
                // Clearing first leaves a single ad view in the container.
                activity.binding.adContainer.removeAllViews()
                activity.binding.adContainer.addView(nativeBinding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            }
            // Refills the native cache for the next display, even when no NativeAdHolder was
            // available.
            AdLoader().load(AdStates.nativeState, null)
        }
    }
}
