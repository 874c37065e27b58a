/*
 * Shows a native ad on the multi-tab screen once an ad-ready callback reports true. It takes a
 * cached ad for the native slot, fills a freshly inflated ad layout with it, and swaps that layout
 * into the activity's ad container.
 */
package app.clicks

import android.widget.LinearLayout
import app.ads.AdCache
import app.ads.AdStates
import app.ads.NativeAdHolder
import app.ui.binding.NativeAdViewBinding
import com.bravirex.hellotranslator.activity.MultiTabActivity

class MultiTabNativeAdLambda(private val activity: MultiTabActivity) : (Boolean) -> Unit {
    override fun invoke(ready: Boolean) {
        // A paused activity gets no ad view; unlike the other native-ad callbacks, no new load is
        // requested here.
        if (!activity.paused && ready) {
            val state = AdStates.nativeState
            val holder = AdCache.takeAd(state)
            if (holder != null && holder is NativeAdHolder) {
                val nativeBinding = NativeAdViewBinding.inflate(activity.layoutInflater, null, false)
                holder.populateView(nativeBinding.actionText, nativeBinding.bodyText, nativeBinding.iconImage, nativeBinding.mediaView, nativeBinding.headlineText, nativeBinding.adView)
                holder.listener = NoOpMultiTabAdListener()
                // Clearing first keeps at most one ad view in the container.
                activity.binding.adContainer.removeAllViews()
                activity.binding.adContainer.addView(nativeBinding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            }
        }
    }
}
