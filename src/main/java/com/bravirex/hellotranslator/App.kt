/*
 * Sets up the app's process-wide services when the process starts: analytics, remote config,
 * key-value and object storage, attribution, the proxy core, its notification channels and a
 * binding to the background service for the current mode. Work for the main process only (ads, the
 * referrer cache, the interstitial preload and tracking of foreground returns) comes after a
 * process-name check, so other processes stop partway through onCreate. The nested lifecycle
 * tracker shares startedCount with the app and uses it to spot a return from the background and
 * route it through WelcomeActivity.
 */
package com.bravirex.hellotranslator

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import com.bravirex.hellotranslator.activity.MainActivity
import com.bravirex.hellotranslator.activity.WelcomeActivity
import com.bravirex.hellotranslator.beans.RecordBean
import com.appsflyer.AppsFlyerLib
import com.github.shadowsocks.bg.ProxyService
import com.github.shadowsocks.bg.TransproxyService
import com.github.shadowsocks.bg.VpnService
import com.github.shadowsocks.Core
import com.github.shadowsocks.acl.Acl
import com.github.shadowsocks.preference.DataStore
import com.github.shadowsocks.utils.DirectBoot
import android.app.PendingIntent
import timber.log.Timber
import com.google.android.gms.ads.AdActivity
import com.tencent.mmkv.MMKV
import app.ads.AdLoader
import app.ads.AdStates
import app.ads.AppHolder
import app.ads.RemoteConfigHolder
import app.attribution.BooleanIgnoringAction
import app.attribution.AttributionListener
import db.DatabaseHolder
import app.hub.ReferrerData
import app.hub.VpnController
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import io.objectbox.BoxStoreBuilder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Objects
import kotlinx.coroutines.DEBUG_PROPERTY_NAME
import kotlinx.coroutines.DEBUG_PROPERTY_VALUE_ON

class App : Application() {

    /**
     * Number of activities currently between onActivityStarted and onActivityStopped; zero means
     * no activity of the app is visible.
     */
    var startedCount = 0

    override fun onCreate() {
        super.onCreate()
        // Assigned first because later steps in this method, such as the AppsFlyer calls, read
        // App.instance.
        instance = this@App

        FirebaseApp.initializeApp(this)
        AppHolder.instance.apply {
            app = this@App
        }
        RemoteConfigHolder.remoteConfig.apply {
            fetchAndActivate()
        }
        MMKV.initialize(this)

        // Build the store model for RecordBean and open the database
        val database = DatabaseHolder.instance
        // The recordBox taken from this store is what later code uses to persist RecordBean
        // entries through DatabaseHolder.
        val boxStore = BoxStoreBuilder().androidContext(this).build()
        database.boxStore = boxStore
        database.recordBox = boxStore.boxFor(RecordBean::class.java)
        /**
         * AppsFlyer
         */
        val afDevKey = "YOUR_APPSFLYER_DEV_KEY"
        AppsFlyerLib.getInstance().init(afDevKey, AttributionListener(), App.instance)
        AppsFlyerLib.getInstance().start(App.instance)

        VpnController.instance.app = this

        Core.app = this
        Core.configureIntent = { PendingIntent.getActivity(it, 0, Intent(it, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE) }
        // On Android N and later, the old config database and user rule file are moved to the new
        // storage location. The rule file is copied only if the old one is readable, and it is
        // deleted only after its text has been written to the new location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // migrate old files
            Core.deviceStorage.moveDatabaseFrom(this, "config.db")
            val oldFile = Acl.getFile("custom-rules-user", this)
            if (oldFile.canRead()) {
                val newFile = Acl.getFile("custom-rules-user")
                newFile.writeText(oldFile.readText())
                oldFile.delete()
            }
        }
        System.setProperty(DEBUG_PROPERTY_NAME, DEBUG_PROPERTY_VALUE_ON)
        Core.deviceStorage.apply {
            FirebaseApp.initializeApp(this)
            Timber.plant(Timber.DebugTree())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Traffic stats are flushed only when direct-boot support is enabled and the user
                // has unlocked the device.
                if (DataStore.directBootAware && Core.user.isUserUnlocked) DirectBoot.flushTrafficStats()
            }
        }
        // Runs once per install or update of the package. A missing key reads as -1, which never
        // matches a real update time, so the first launch always copies. After an update the
        // stored time differs from lastUpdateTime, so the copy runs again.
        if ((DataStore.publicStore.getLong("assetUpdateTime") ?: -1L) != Core.packageInfo.lastUpdateTime) {
            // Copy the bundled acl files into the no-backup directory
            val assetManager = assets
            try {
                for (file in assetManager.list("acl")!!) assetManager.open("acl/$file").use { input ->
                    FileOutputStream(File(Core.deviceStorage.noBackupFilesDir, file)).use { output ->
                        input.copyTo(output)
                    }
                }
            } catch (e: IOException) {
                // A failed copy is only logged, and the timestamp is still stored below, so no
                // retry happens until the next package update.
                Timber.w(e)
            }
            DataStore.publicStore.putLong("assetUpdateTime", Core.packageInfo.lastUpdateTime)
        }
        // Channels exist only on Android O and later. The VPN channel uses minimum importance from
        // P onward and low importance before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Core.notification.run {
            createNotificationChannels(listOf(
                NotificationChannel("service-vpn", Core.app.getText(R.string.service_vpn),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) NotificationManager.IMPORTANCE_MIN
                    else NotificationManager.IMPORTANCE_LOW),
                NotificationChannel("service-proxy", Core.app.getText(R.string.service_proxy),
                    NotificationManager.IMPORTANCE_LOW),
                NotificationChannel("service-transproxy", Core.app.getText(R.string.service_transproxy),
                    NotificationManager.IMPORTANCE_LOW),
                NotificationChannel("service-subscription", Core.app.getText(R.string.service_subscription),
                    NotificationManager.IMPORTANCE_LOW)))
            deleteNotificationChannel("service-nat")
        }

        // Bind to the service matching the configured mode
        val connection = VpnController.instance.connection
        val context = VpnController.instance.app
        VpnController.instance.callback.apply {
            // The connectionActive flag stops a second bind. The check throws
            // IllegalStateException if a callback is already attached.
            if (!connection.connectionActive) {
                connection.connectionActive = true
                check(connection.callback == null)
                connection.callback = this
                // Picks the service class from the stored mode string, so "vpn" binds VpnService.
                // Any other value throws an UnknownError and aborts onCreate.
                val serviceClass = when (DataStore.serviceMode) {
                    "proxy" -> ProxyService::class.java
                    "vpn" -> VpnService::class.java
                    "transproxy" -> TransproxyService::class.java
                    else -> throw UnknownError()
                }
                val intent = Intent(context, serviceClass).setAction("com.github.shadowsocks.SERVICE")
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            }
        }

        // Only the main process goes on with ads and referrer setup
        val myPid = android.os.Process.myPid()
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val currentProcessName =
            activityManager.runningAppProcesses?.firstOrNull { it.pid == myPid }?.processName
        // Secondary processes, and the case where the process list is null so no name is found,
        // return here and skip the ad and referrer setup below.
        if (currentProcessName != packageName) {
            return
        }

        // Initialize the AdMob app.
        MobileAds.initialize(this)

        registerActivityLifecycleCallbacks(LifecycleTracker())

        // Receive installReferrer info async, we cache it for reading.
        val referrer = ReferrerData.instance
        Log.d("InstallReferrerUtils", "init")
        val sharedPreferences = getSharedPreferences("InstallReferrerUtils", Context.MODE_PRIVATE)
        referrer.pref = sharedPreferences
        referrer.referrer = sharedPreferences.getString("installReferrer", "")
        Log.d("InstallReferrerUtils", "cache installReferrer: " + referrer.referrer)
        if (referrer.referrer.isNullOrEmpty()) {
            // With no cached referrer, the request is posted to the main looper after 500 ms. With
            // a cached value, the referrer is marked finished and each registered listener is told
            // right away.
            Handler(Looper.getMainLooper()).postDelayed({ referrer.requestReferrer(this) }, 500L)
        } else {
            referrer.finished = true
            for (listener in referrer.getCallbacks()) {
                listener.onReferrerReady()
            }
        }

        // Preloads an interstitial as soon as the main process is set up.
        AdLoader().load(AdStates.interstitialState, BooleanIgnoringAction)
    }

    /**
     * Counts started activities to detect when the app comes back from the background.
     */
    inner class LifecycleTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity) {
            Log.d("LifecycleCallbacks", "onActivityStarted: $activity")
            // A count of zero here means the app had no visible activity, for example after
            // pressing Home and reopening. WelcomeActivity and AdActivity are excluded, so the
            // welcome screen does not relaunch itself or interrupt an ad. No relaunch happens
            // while an interstitial is flagged as showing.
            if (startedCount == 0 && activity !is WelcomeActivity && activity !is AdActivity) {
                // Was completely in background
                if (!AppHolder.instance.showingInterstitial) {
                    val intent = Intent(activity, WelcomeActivity::class.java)
                    intent.putExtra("bg_2_fg", true)
                    activity.startActivity(intent)
                }
            }
            // The count is raised after the check, so the first start sees zero. Opening A from B
            // starts A before B stops, which keeps the count above zero during the switch.
            startedCount++
        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {
            Log.d("LifecycleCallbacks", "onActivityPaused: $activity")
        }

        override fun onActivityStopped(activity: Activity) {
            Log.d("LifecycleCallbacks", "onActivityStopped: $activity")
            // Pairs with the increment in onActivityStarted. When the last visible activity stops,
            // the count returns to zero.
            startedCount--
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }

    companion object {

        /**
         * Set in onCreate. Reading it before then throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var instance: App
    }
}
