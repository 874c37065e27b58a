// Stand-in for shadowsocks-android's com.github.shadowsocks.bg.BaseService (the VPN core is not
// served): the service state and what the three services share. Started, a service reports
// Connecting and then Connected with the profile the app saved, and notifies that it is connected;
// the close broadcast makes it report Stopping and then Stopped and stop. It opens no socket: the
// profile's server is never called.
package com.github.shadowsocks.bg

import android.app.Notification
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.IShadowsocksServiceCallback
import com.github.shadowsocks.preference.DataStore

object BaseService {
    enum class State { Idle, Connecting, Connected, Stopping, Stopped }

    /** One service's state, its bound clients and its close receiver; channel names its notification channel. */
    class Data(private val service: Service, private val channel: String) {
        var state = State.Stopped
        private val callbacks = ArrayList<IShadowsocksServiceCallback>()
        private val handler = Handler(Looper.getMainLooper())

        inner class ServiceBinder : Binder(), IShadowsocksService {
            override val state get() = this@Data.state.ordinal
            override fun registerCallback(cb: IShadowsocksServiceCallback) {
                callbacks.add(cb)
            }
        }
        val binder = ServiceBinder()

        private val closeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = stop()
        }

        private fun changeState(state: State) {
            this.state = state
            val profileName = DataStore.privateStore.getString("profileName")
            for (cb in callbacks.toList()) cb.stateChanged(state.ordinal, profileName, null)
        }

        fun start(): Int {
            if (state != State.Stopped && state != State.Idle) return Service.START_NOT_STICKY
            changeState(State.Connecting)
            val filter = IntentFilter("com.github.shadowsocks.CLOSE")
            if (Build.VERSION.SDK_INT >= 33) service.registerReceiver(closeReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            else service.registerReceiver(closeReceiver, filter)
            handler.post {
                if (state != State.Connecting) return@post
                changeState(State.Connected)
                Core.notification.notify(channel, 1, Notification.Builder(service, channel)
                    .setContentTitle(DataStore.privateStore.getString("profileName"))
                    .setSmallIcon(service.applicationInfo.icon)
                    .setContentIntent(Core.configureIntent(service))
                    .build())
            }
            return Service.START_NOT_STICKY
        }

        fun stop() {
            if (state != State.Connected && state != State.Connecting) return
            changeState(State.Stopping)
            service.unregisterReceiver(closeReceiver)
            handler.post {
                Core.notification.cancel(channel, 1)
                changeState(State.Stopped)
                service.stopSelf()
            }
        }
    }
}
