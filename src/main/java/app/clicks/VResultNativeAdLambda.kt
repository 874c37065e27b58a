/*
 * Shows a native ad on the result screen when an ad-ready callback reports true and ads are not
 * hidden. It inflates the ad layout, binds the cached ad's parts to it, places it as the sole
 * child of the container, and then starts a new native load.
 */
package app.clicks

import android.widget.LinearLayout
import app.ads.AdCache
import app.ads.AdLoader
import app.ads.AdStates
import app.ads.NativeAdHolder
import app.ui.binding.NativeAdViewBinding
import com.bravirex.hellotranslator.activity.VResultActivity

class VResultNativeAdLambda(private val activity: VResultActivity) : (Boolean) -> Unit {
    override fun invoke(ready: Boolean) {
        if (!activity.adsHidden && ready) {
            val state = AdStates.nativeState
            val holder = AdCache.takeAd(state)
            // A null or non-native holder leaves the container unchanged.
            if (holder != null && holder is NativeAdHolder) {
                val nativeBinding = NativeAdViewBinding.inflate(activity.layoutInflater, null, false)
                holder.populateView(nativeBinding.actionText, nativeBinding.bodyText, nativeBinding.iconImage, nativeBinding.mediaView, nativeBinding.headlineText, nativeBinding.adView)
                holder.listener = NoOpVResultAdListener()
                activity.binding.adContainer.removeAllViews()
                activity.binding.adContainer.addView(nativeBinding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            }
            // Requested even when nothing was displayed, keeping the cache stocked.
            AdLoader().load(state, null)
        }
    }
}
