/*
 * Shows a native ad on the translate screen when an ad-ready callback reports true and the screen
 * allows ads. It fills an inflated ad layout from the cached ad, replaces the container contents,
 * then requests a fresh native load for later.
 */
package app.clicks

import android.widget.LinearLayout
import app.ads.AdCache
import app.ads.AdLoader
import app.ads.AdStates
import app.ads.NativeAdHolder
import app.ui.binding.NativeAdViewBinding
import com.bravirex.hellotranslator.activity.TranslateActivity

class TranslateNativeAdLambda(private val activity: TranslateActivity) : (Boolean) -> Unit {
    override fun invoke(ready: Boolean) {
        // All three conditions must hold; otherwise nothing is shown and no reload starts.
        if (activity.showNativeAd && !activity.adsHidden && ready) {
            val state = AdStates.nativeState
            val holder = AdCache.takeAd(state)
            if (holder != null && holder is NativeAdHolder) {
                val nativeBinding = NativeAdViewBinding.inflate(activity.layoutInflater, null, false)
                holder.populateView(nativeBinding.actionText, nativeBinding.bodyText, nativeBinding.iconImage, nativeBinding.mediaView, nativeBinding.headlineText, nativeBinding.adView)
                holder.listener = NoOpAdListener()
                activity.binding.adContainer.removeAllViews()
                activity.binding.adContainer.addView(nativeBinding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            }
            // Runs whether or not a native holder was found, so the slot is refilled either way.
            AdLoader().load(state, null)
        }
    }
}
