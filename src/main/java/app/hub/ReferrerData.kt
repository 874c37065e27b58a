package app.hub

import android.content.Context
import android.content.SharedPreferences
import app.config.DebugConfig
import com.android.installreferrer.api.InstallReferrerClient

class ReferrerData {

  @get:JvmName("callbackList")
  private val callbacks by lazy {
    arrayListOf<ReferrerCallback>()
  }

  var referrer: String? = ""

  lateinit var pref: SharedPreferences

  var finished: Boolean = false

  fun getCallbacks(): ArrayList<ReferrerCallback> = callbacks

  /**
   * Adds a callback told when the referrer request finishes; when it already has, it is told now.
   */
  fun register(callback: ReferrerCallback) {
    callbacks.add(callback)
    if (finished) callback.onReferrerReady()
  }

  /** Asks Google Play for the install referrer; InstallReferrerListener takes the answer. */
  fun requestReferrer(context: Context) {
    val client = InstallReferrerClient.newBuilder(context).build()
    client.startConnection(InstallReferrerListener(this, client))
  }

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
    @get:JvmName("instance")
    val instance by lazy { ReferrerData() }

    @JvmStatic
    fun getInstance(): ReferrerData = instance
  }

  interface ReferrerCallback {
    fun onReferrerReady()
  }
}
