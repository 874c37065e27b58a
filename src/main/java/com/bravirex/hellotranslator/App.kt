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
import com.bravirex.hellotranslator.beans.RecordBeanInfo
import com.appsflyer.AppsFlyerLib
import com.github.shadowsocks.bg.ProxyService
import com.github.shadowsocks.bg.TransproxyService
import com.github.shadowsocks.bg.VpnService
import com.google.android.gms.ads.AdActivity
import com.tencent.mmkv.MMKV
import app.ads.AdLoader
import app.ads.AdStates
import app.ads.AppHolder
import app.ads.RemoteConfigHolder
import app.attribution.AttributionListener
import attribution.ConversionListener
import db.DatabaseHolder
import app.hub.ReferrerData
import app.hub.VpnController
import g7.r2_2
import g7.r_2
import g7.s2_2
import g7.t2_2
import g7.u2_2
import io.objectbox.BoxStore
import j8.e90
import j8.hs
import j8.l90
import j8.v00
import j8.yq
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Objects

class App : Application() {

    /**
     * Number of activities between onStart and onStop. It is zero only when no activity of this
     * process is visible.
     */
    var startedCount = 0

    override fun onCreate() {
        super.onCreate()
        // Set first so that App.instance is initialised before AppsFlyer and the ad initialiser
        // read it further down; reading a lateinit property before assignment throws.
        instance = this@App

        ja.d_2.e(this)
        AppHolder.instance.apply {
            application = this@App
        }
        RemoteConfigHolder.remoteConfig.apply {
            fetchAndActivate()
        }
        MMKV.initialize(this)

        // Build the store model for RecordBean and open the database
        val database = DatabaseHolder.instance
        val model = gd.d_2()
        model.c = 1
        model.d = 5281055494226255632L
        model.e = 0
        model.f = 0L
        model.g = 0
        model.h = 0L
        val entity = model.a_2("RecordBean")
        entity.b()
        // The entity's id and uid here are repeated as the model's values at 72 and 73. Keep the
        // two pairs equal.
        entity.d = 1
        entity.e = 5281055494226255632L
        entity.b()
        // These repeat the id 6 and uid given to "date" below. When a property is added, these
        // must move with it.
        entity.f = 6
        entity.g = 3808033546517924131L
        val idProperty = entity.c("id", 6)
        idProperty.b(1, 242122272674577279L)
        idProperty.a()
        idProperty.f = 1
        entity.c("srcLan", 9).b(2, 4852446647427950917L)
        entity.c("srcText", 9).b(3, 3083416214409762337L)
        entity.c("tgtLan", 9).b(4, 6759460669665952705L)
        entity.c("tgtText", 9).b(5, 5367966470225399981L)
        entity.c("date", 6).b(6, 3808033546517924131L)
        entity.b()
        entity.a()
        entity.i = true
        val entityNameOffset = model.a.h(entity.a)
        val propertiesOffset = model.a(entity.b)
        // Zero means the entity has no relations, so field 4 is left out of the table.
        val relationsOffset = if (entity.c.isEmpty()) 0 else model.a(entity.c)
        model.a.q(7)
        model.a.e(1, entityNameOffset, 0)
        model.a.e(2, propertiesOffset, 0)
        if (relationsOffset != 0) {
            model.a.e(4, relationsOffset, 0)
        }
        val entityId = entity.d
        if (entityId != null && entity.e != null) {
            model.a.g(0, w4.d_2.g(model.a, entityId, entity.e), 0)
        }
        val propertyId = entity.f
        if (propertyId != null) {
            model.a.g(3, w4.d_2.g(model.a, propertyId, entity.g), 0)
        }
        model.b.add(model.a.i())
        val modelNameOffset = model.a.h("default")
        val entitiesOffset = model.a(model.b)
        model.a.q(9)
        model.a.e(1, modelNameOffset, 0)
        model.a.b(0, 2, 0)
        model.a.c(2, 1L, 0L)
        model.a.e(3, entitiesOffset, 0)
        val modelEntityId = model.c
        if (modelEntityId != null) {
            model.a.g(4, w4.d_2.g(model.a, modelEntityId, model.d), 0)
        }
        val modelIndexId = model.e
        if (modelIndexId != null) {
            model.a.g(5, w4.d_2.g(model.a, modelIndexId, model.f), 0)
        }
        val modelRelationId = model.g
        if (modelRelationId != null) {
            model.a.g(7, w4.d_2.g(model.a, modelRelationId, model.h), 0)
        }
        val rootOffset = model.a.i()
        val flatBuffer = model.a
        // The buffer is finished here so that p() at 140 hands the completed model to the store
        // builder.
        flatBuffer.n(flatBuffer.c, 4)
        flatBuffer.d(rootOffset)
        flatBuffer.a.position(flatBuffer.b)
        flatBuffer.g = true
        val storeBuilder = gd.b_2(model.a.p())
        storeBuilder.f.add(RecordBeanInfo.INSTANCE)
        // Any reflection failure becomes a RuntimeException, which aborts application start.
        val androidContext: Any? = try {
            App::class.java.getMethod("getApplicationContext").invoke(this)
        } catch (e: Exception) {
            throw RuntimeException("context must be a valid Android Context", e)
        }
        storeBuilder.e = androidContext
        var filesDirectory: File?
        try {
            val method = App::class.java.getMethod("getFilesDir")
            // A null result is retried once. A second null reaches the IllegalStateException
            // below.
            filesDirectory = method.invoke(this) as File?
            if (filesDirectory == null) {
                System.err.println("getFilesDir() returned null - retrying once...")
                filesDirectory = method.invoke(this) as File?
            }
        } catch (e: Exception) {
            throw RuntimeException(
                "Could not init with given Android context (must be sub class of android.content.Context)",
                e
            )
        }
        if (filesDirectory == null) {
            throw IllegalStateException("Android files dir is null")
        }
        if (!filesDirectory.exists()) {
            throw IllegalStateException("Android files dir does not exist")
        }
        var dbName = "objectbox"
        val baseDir = File(filesDirectory, "objectbox")
        // The result of mkdir is ignored; the exists() check that follows decides success.
        if (!baseDir.exists()) {
            baseDir.mkdir()
            if (!baseDir.exists()) {
                throw RuntimeException("Could not init Android base dir at " + baseDir.absolutePath)
            }
        }
        if (!baseDir.isDirectory) {
            throw RuntimeException("Android base dir is not a dir: " + baseDir.absolutePath)
        }
        storeBuilder.c = baseDir
        // The name and file are filled in only when no file was set already. With nothing
        // configured, the store lives at filesDir/objectbox/objectbox.
        if (storeBuilder.b == null) {
            val configuredName = storeBuilder.d
            if (configuredName != null) {
                dbName = configuredName
            }
            storeBuilder.d = dbName
            storeBuilder.b = File(baseDir, dbName)
        }
        val boxStore = BoxStore(storeBuilder)
        database.boxStore = boxStore
        database.recordBox = boxStore.boxFor(RecordBean::class.java)
        /**
         * AppsFlyer
         */
        val afDevKey = "YOUR_APPSFLYER_DEV_KEY"
        AppsFlyerLib.getInstance().init(afDevKey, ConversionListener(), App.instance)
        AppsFlyerLib.getInstance().start(App.instance)

        VpnController.instance.app = this

        v5.c_2.b_5 = this
        v5.c_2.c_4 = v5.f_2(MainActivity::class)
        // moveDatabaseFrom needs API 24, so older devices keep their files where they are.
        if (Build.VERSION.SDK_INT >= 24) { // migrate old files
            v5.c_2.a_5.e().moveDatabaseFrom(this, "config.db")
            val core = w5.a_2.f
            val customRules = core.a("custom-rules-user", this)
            if (customRules.canRead()) {
                val customRule = core.a("custom-rules-user")
                // The old file is deleted only after the copy is written. If the write throws, the
                // old file stays and the move is tried again on the next start.
                customRule.writeText(customRules.readText())
                customRules.delete()
            }
        }
        System.setProperty("kotlinx.coroutines.debug", "on")
        v5.c_2.a_5.e().apply {
            ja.d_2.e(this)
            val tree: kf.a_2.c_2 = v5.g_2()
            // The tree array is rebuilt under the lock, so readers iterate a snapshot rather than
            // the live list.
            require(tree !== kf.a_2.a) { "Cannot plant Timber into itself." }
            synchronized(kf.a_2.b) {
                kf.a_2.b.add(tree)
                kf.a_2.c = kf.a_2.b.toTypedArray()
            }
            if (Build.VERSION.SDK_INT >= 24) {
                if (e6.a_2.a_5.b() && v5.c_2.a_5.i().isUserUnlocked) g6.d_2.a.b()
            }
        }
        // The copy runs when the stored time differs from the package's lastUpdateTime. The
        // default of -1 forces it on first run.
        if ((e6.a_2.b.A("assetUpdateTime") ?: -1L) != v5.c_2.a_5.g().lastUpdateTime) {
            // Copy the bundled acl files into the no-backup directory
            val assetManager = assets
            try {
                for (file in assetManager.list("acl")!!) assetManager.open("acl/$file").use { input ->
                    FileOutputStream(File(v5.c_2.a_5.e().noBackupFilesDir, file)).use { output ->
                        input.copyTo(output)
                    }
                }
            } catch (e: IOException) {
                kf.a_2.a.k(e)
            }
            // The time is recorded even after a caught IOException, so the copy runs again only
            // after the next package update.
            e6.a_2.b.D("assetUpdateTime", v5.c_2.a_5.g().lastUpdateTime)
        }
        // Notification channels exist from API 26. The VPN channel uses IMPORTANCE_MIN from API 28
        // and LOW before that.
        if (Build.VERSION.SDK_INT >= 26) v5.c_2.a_5.f().run {
            createNotificationChannels(listOf(
                NotificationChannel("service-vpn", v5.c_2.a_5.b().getText(R.string.service_vpn),
                    if (Build.VERSION.SDK_INT >= 28) NotificationManager.IMPORTANCE_MIN
                    else NotificationManager.IMPORTANCE_LOW),
                NotificationChannel("service-proxy", v5.c_2.a_5.b().getText(R.string.service_proxy),
                    NotificationManager.IMPORTANCE_LOW),
                NotificationChannel("service-transproxy", v5.c_2.a_5.b().getText(R.string.service_transproxy),
                    NotificationManager.IMPORTANCE_LOW),
                NotificationChannel("service-subscription", v5.c_2.a_5.b().getText(R.string.service_subscription),
                    NotificationManager.IMPORTANCE_LOW)))
            deleteNotificationChannel("service-nat")
        }

        // Bind to the service matching the configured mode
        val connection = VpnController.instance.connection
        val context = VpnController.instance.app
        VpnController.instance.callback.apply {
            // This flag prevents a second bind. The check requires that no callback is attached
            // yet.
            if (!connection.b) {
                connection.b = true
                check(connection.d == null)
                connection.d = this
                // Any mode other than the three listed throws, which stops startup.
                val serviceClass = when (e6.a_2.a_5.h()) {
                    "proxy" -> ProxyService::class.java
                    "vpn" -> VpnService::class.java
                    "transproxy" -> TransproxyService::class.java
                    else -> throw UnknownError()
                }
                val intent = Intent(context, serviceClass).setAction("com.github.shadowsocks.SERVICE")
                // The bind happens in every process, because it comes before the process-name
                // check.
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            }
        }

        // Only the main process goes on with ads and referrer setup
        val myPid = android.os.Process.myPid()
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val currentProcessName =
            activityManager.runningAppProcesses?.firstOrNull { it.pid == myPid }?.processName
        // If the process list is null or does not contain this pid, the name is null and setup
        // stops here. A process named "<package>:x" also stops here.
        if (currentProcessName != packageName) {
            return
        }

        // Initialize the AdMob app.
        val adMobInstance = u2_2.a()
        run initAds@{
            // Both flags are tested under one lock, and c is set before the lock is released.
            // Concurrent or repeated calls therefore return and initialisation runs at most once.
            synchronized(adMobInstance.a) {
                if (adMobInstance.c) {
                    return@initAds
                }
                if (adMobInstance.d) {
                    return@initAds
                }
                adMobInstance.c = true
            }

            synchronized(adMobInstance.e) {
                try {
                    adMobInstance.d(this)
                    adMobInstance.f.E1(t2_2(adMobInstance))
                    adMobInstance.f.i2(v00())
                    Objects.requireNonNull(adMobInstance.g)
                    Objects.requireNonNull(adMobInstance.g)
                } catch (e: RemoteException) {
                    l90.h("MobileAdsSettingManager initialization failed", e)
                }
                yq.c(this)
                // The thread used for initialisation depends on two flags, each combined with the
                // same config value. When neither applies, it runs on the calling thread.
                if ((hs.a.e() as Boolean) &&
                    (r_2.d.c.a(yq.p8) as Boolean)
                ) {
                    // Initialize on a background thread.
                    l90.b("Initializing on bg thread")
                    e90.a.execute(r2_2(adMobInstance, instance, null))
                } else if ((hs.b.e() as Boolean) &&
                    (r_2.d.c.a(yq.p8) as Boolean)
                ) {
                    e90.b.execute(s2_2(adMobInstance, instance, null, 0))
                } else {
                    l90.b("Initializing on calling thread")
                    adMobInstance.c(this)
                }
            }
        }

        // This is registered only in the main process, so startedCount tracks only that process's
        // activities.
        registerActivityLifecycleCallbacks(LifecycleTracker())

        // Receive installReferrer info async, we cache it for reading.
        val referrer = ReferrerData.instance
        Log.d("InstallReferrerUtils", "init")
        val sharedPreferences = getSharedPreferences("InstallReferrerUtils", Context.MODE_PRIVATE)
        referrer.prefs = sharedPreferences
        referrer.installReferrer = sharedPreferences.getString("installReferrer", "")
        Log.d("InstallReferrerUtils", "cache installReferrer: " + referrer.installReferrer)
        // An empty cache schedules the referrer request 500 ms later on the main looper. A cached
        // value marks the data ready and notifies the current listeners synchronously.
        if (referrer.installReferrer.isNullOrEmpty()) {
            Handler(Looper.getMainLooper()).postDelayed({ referrer.requestReferrer(this) }, 500L)
        } else {
            referrer.isReady = true
            for (listener in referrer.listeners) {
                listener.onReady()
            }
        }

        AdLoader().load(AdStates.interstitialState, AttributionListener.INSTANCE)
    }

    inner class LifecycleTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity) {
            Log.d("LifecycleCallbacks", "onActivityStarted: $activity")
            // A count of zero means the app was not visible before this start. Welcome and ad
            // activities are excluded so that showing them does not open another welcome screen.
            if (startedCount == 0 && activity !is WelcomeActivity && activity !is AdActivity) {
                // Was completely in background
                if (!AppHolder.instance.skipWelcome) {
                    val intent = Intent(activity, WelcomeActivity::class.java)
                    intent.putExtra("bg_2_fg", true)
                    activity.startActivity(intent)
                }
            }
            // The counter is incremented after the check, so the check sees the count from before
            // this activity started.
            startedCount++
        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {
            Log.d("LifecycleCallbacks", "onActivityPaused: $activity")
        }

        override fun onActivityStopped(activity: Activity) {
            Log.d("LifecycleCallbacks", "onActivityStopped: $activity")
            // This pairs with the increment in onActivityStarted; every started activity is
            // stopped once.
            startedCount--
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }

    companion object {

        @JvmStatic
        lateinit var instance: App
    }
}
