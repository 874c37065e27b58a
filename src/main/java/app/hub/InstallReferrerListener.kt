/*
 * Handles the result of the Play install referrer connection that ReferrerData.requestReferrer
 * starts. On success it reads the referrer into the shared ReferrerData, logs whether that
 * referrer counts as trackable, and saves it to ReferrerData's preferences. Whatever the response
 * code, it then ends the client connection, marks the request finished and notifies every callback
 * registered so far; callbacks registered after that are told at once by ReferrerData.register.
 */
package app.hub

import android.os.RemoteException
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

class InstallReferrerListener(
  private val referrerData: ReferrerData,
  private val client: InstallReferrerClient
) : InstallReferrerStateListener {

  override fun onInstallReferrerSetupFinished(responseCode: Int) {
    when (responseCode) {
      InstallReferrerClient.InstallReferrerResponse.OK -> {
        AnalyticsUtils.instance.logEvent("referrer_success")
        try {
          referrerData.referrer = client.installReferrer.installReferrer
        } catch (e: RemoteException) {
          // The referrer stays as it was, and the connection still ends and the callbacks fire.
          e.printStackTrace()
        }
        Log.d(
          "InstallReferrerUtils", "get installReferrer: ${referrerData.referrer}"
        )
        if (referrerData.isTrackable()) {
          AnalyticsUtils.instance.logEvent("referrer_v")
        } else {
          AnalyticsUtils.instance.logEvent("referrer_n")
        }
        referrerData.referrer?.let {
          // pref is lateinit, so it must be assigned before a successful response arrives or this
          // line throws.
          referrerData.pref.edit().putString("installReferrer", it).apply()
        }
      }

      else -> {
        // firebase ："referrer_failed"
        AnalyticsUtils.instance.logEvent("referrer_failed")
      }
    }
    try {
      client.endConnection()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    referrerData.finished = true
    referrerData.getCallbacks().forEach { callback ->
      callback.onReferrerReady()
    }
  }

  override fun onInstallReferrerServiceDisconnected() {
  }
}
