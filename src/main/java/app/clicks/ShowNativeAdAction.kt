/*
 * When told an ad may be shown, takes a cached native ad and fills the result screen's ad
 * container with it. It does nothing while the activity is paused, when canShowAd is false, when
 * the cache returns null, or when the holder is not a NativeAdHolder.
 */
package app.clicks

import android.widget.LinearLayout
import app.ads.AdCache
import app.ads.AdStates
import app.ads.NativeAdHolder
import app.ui.binding.NativeAdViewBinding
import com.bravirex.hellotranslator.activity.WebResultActivity

class ShowNativeAdAction(
    val activity: WebResultActivity,
) : (Boolean) -> Unit {
    override fun invoke(canShowAd: Boolean) {
        if (activity.paused) {
            return
        }
        if (canShowAd) {
            val holder = AdCache.takeAd(AdStates.nativeState)
                ?: return
            if (holder !is NativeAdHolder) {
                return
            }
            // The view is inflated without a parent and is attached to the container below with
            // match-parent layout params.
            val nativeBinding = NativeAdViewBinding.inflate(activity.layoutInflater, null, false)
            holder.populateView(
                nativeBinding.actionText,
                nativeBinding.bodyText,
                nativeBinding.iconImage,
                nativeBinding.mediaView,
                nativeBinding.headlineText,
                nativeBinding.adView,
            )
            holder.listener = NoOpWebResultAdListener()
            // The container is cleared first so it holds one ad view, and repeated calls replace
            // the ad instead of stacking views.
            activity.binding.adContainer.removeAllViews()
            activity.binding.adContainer.addView(nativeBinding.rootView, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
            ))
        }
    }
}
