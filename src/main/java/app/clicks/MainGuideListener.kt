/*
 * Reacts to the referrer data becoming ready on MainActivity. It first unregisters itself, then
 * shows or hides layoutV based on isTrackable. For a trackable install it logs v_show and, only on
 * the first time, opens GuideActivity and records shown_v_guide in the app_config preferences. On
 * both trackable paths ads are then enabled and the native ad is shown.
 */
package app.clicks

import android.content.Context
import android.content.Intent
import android.view.View
import app.hub.AnalyticsUtils
import app.hub.ReferrerData
import com.bravirex.hellotranslator.activity.GuideActivity
import com.bravirex.hellotranslator.activity.MainActivity

class MainGuideListener(val activity: MainActivity) : ReferrerData.ReferrerCallback {
    override fun onReferrerReady() {
        // Removing itself first means later referrer notifications do not log the event or open
        // the guide again.
        ReferrerData.getInstance().getCallbacks().remove(this)
        if (ReferrerData.getInstance().isTrackable()) {
            AnalyticsUtils.getInstance().logEvent("v_show")
            activity.binding.layoutV.visibility = View.VISIBLE
            val prefs = activity.getSharedPreferences("app_config", Context.MODE_PRIVATE)
            if (!prefs.getBoolean("shown_v_guide", false) && ReferrerData.getInstance().isTrackable()) {
                // startActivity returns without waiting for GuideActivity, so adEnabled is false
                // only around the launch call and is set back to true right after.
                activity.adEnabled = false
                prefs.edit().putBoolean("shown_v_guide", true).apply()
                activity.startActivity(Intent(activity, GuideActivity::class.java))
                activity.adEnabled = true
                activity.showNativeAd()
            } else {
                activity.adEnabled = true
                activity.showNativeAd()
            }
        } else {
            // INVISIBLE hides the layout but keeps its space in the screen.
            activity.binding.layoutV.visibility = View.INVISIBLE
        }
    }
}
