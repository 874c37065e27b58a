// Stand-in for shadowsocks-android's com.github.shadowsocks.Core (the VPN core is not served):
// the application and the system services the app's core set-up uses, and starting the service.
package com.github.shadowsocks

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.UserManager
import com.github.shadowsocks.aidl.ShadowsocksConnection

object Core {
    lateinit var app: Application
    /** The screen the service's notification opens. */
    lateinit var configureIntent: (Context) -> PendingIntent

    /** Storage that is readable before the user unlocks the device. */
    val deviceStorage: Context get() = app.createDeviceProtectedStorageContext()
    val packageInfo: PackageInfo get() = app.packageManager.getPackageInfo(app.packageName, 0)
    val user: UserManager get() = app.getSystemService(UserManager::class.java)!!
    val notification: NotificationManager get() = app.getSystemService(NotificationManager::class.java)!!

    /** Starts the service of the configured mode, which connects with the profile in the data store. */
    fun startService() {
        app.startService(Intent(app, ShadowsocksConnection.serviceClass))
    }
}
