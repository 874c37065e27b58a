/*
 * Ad listener for ServerActivity that opens VResultActivity when the ad is dismissed and also when
 * it fails to show, so navigation happens either way.
 */
package app.clicks

import android.content.Intent
import app.ads.AdEventListener
import com.bravirex.hellotranslator.activity.ServerActivity
import com.bravirex.hellotranslator.activity.VResultActivity

class ServerNavigator(val activity: ServerActivity) : AdEventListener {
    override fun onAdDismissed() {
        activity.startActivity(Intent(activity, VResultActivity::class.java))
    }
    override fun onAdFailedToShow() {
        activity.startActivity(Intent(activity, VResultActivity::class.java))
    }
}
