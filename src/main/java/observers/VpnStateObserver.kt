package observers

import android.view.View
import androidx.lifecycle.Observer
import app.ads.AdCache
import app.ads.AdStates
import app.ads.InterstitialAdHolder
import app.clicks.ServerNavigator
import app.hub.VpnController
import com.bravirex.hellotranslator.activity.ServerActivity
import com.github.shadowsocks.bg.BaseService

/**
 * Shows each VPN state on the server screen. When a connect or stop that the user asked for has
 * settled, the cached interstitial is shown (while the screen is in front) and then, or at once
 * without one, the result screen opens.
 */
class VpnStateObserver(private val activity: ServerActivity) : Observer<BaseService.State> {
    override fun onChanged(value: BaseService.State) {
        val controller = VpnController.instance
        // A request still waiting for consent has not moved the screen out of its settled state.
        val wasTransitioning = controller.isTransitioning(activity.connectionState)
        activity.connectionState = value
        activity.refreshState()
        if (!activity.connectRequested || !wasTransitioning || controller.isTransitioning(value)) {
            return
        }
        activity.connectRequested = false
        activity.fingerView.visibility = View.GONE
        val navigator = ServerNavigator(activity)
        val ad = AdCache.takeAd(AdStates.interstitialState)
        if (ad is InterstitialAdHolder && !activity.paused) {
            ad.listener = navigator
            ad.showInterstitial(activity)
        } else {
            navigator.onAdDismissed()
        }
    }
}
