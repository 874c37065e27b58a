package app.hub

import android.content.SharedPreferences
import app.config.DebugConfig

class ReferrerData {

  private val callbacks by lazy {
    arrayListOf<ReferrerCallback>()
  }

  var referrer: String? = ""

  lateinit var pref: SharedPreferences

  var finished: Boolean = false

  fun getCallbacks(): ArrayList<ReferrerCallback> = callbacks

  /**
   * A null or empty referrer never counts. Otherwise any listed substring marks it as coming from
   * an ad, and matching is case-sensitive.
   */
  fun isAdReferrer(): Boolean {
    if (referrer.isNullOrEmpty()) {
      return false
    }
    return referrer!!.contains("fb4a") ||
        referrer!!.contains("gclid") ||
        referrer!!.contains("not%20set") ||
        referrer!!.contains("not set") ||
        referrer!!.contains("youtubeads")
  }

  /**
   * With DebugConfig.enabled set, every install is trackable whatever its referrer.
   */
  fun isTrackable(): Boolean = isAdReferrer() || DebugConfig.enabled

  companion object {
    @JvmStatic
    val instance by lazy { ReferrerData() }
  }

  interface ReferrerCallback {
    fun onReferrerReady()
  }
}
