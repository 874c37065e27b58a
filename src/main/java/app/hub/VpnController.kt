/*
 * Drives a Shadowsocks VPN connection from one toggle and exposes its state through LiveData. When
 * connected, toggleConnection broadcasts a close request; otherwise it picks a random server from
 * the remote-config list or its cached copy, writes it as a profile into the private DataStore and
 * starts the service. VpnServiceCallback feeds service states back into state, which is what ends
 * the Connecting and Stopping phases. app must be set before the first connect, and since state
 * and selectedServer are set with setValue, toggleConnection must run on the main thread.
 */
package app.hub

import android.app.Application
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.preference.DataStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import model.Server
import org.json.JSONArray
import timber.log.Timber
import com.github.shadowsocks.bg.BaseService
import java.io.IOException
import java.sql.SQLException
import java.util.Random

class VpnController {

    val connection by lazy { ShadowsocksConnection() }

    val callback by lazy { VpnServiceCallback(this) }

    lateinit var app: Application

    val state = MutableLiveData<BaseService.State>(BaseService.State.Idle)

    val selectedServer = MutableLiveData<Server>()

    /**
     * Connecting and Stopping count as in progress, and a toggle during either is ignored, so a
     * second tap cannot start or stop the service twice.
     */
    fun isTransitioning(state: BaseService.State) = state == BaseService.State.Connecting || state == BaseService.State.Stopping

    fun toggleConnection() {
        if (isTransitioning(state.value!!)) {
            return
        }

        // When connected, state goes to Stopping at once and the service is asked to stop by
        // broadcast; the callback later reports the final state.
        if(state.value == BaseService.State.Connected){
            Log.d("CoreVpn","close vpn")

            // 修改connect状态 先设置为等待中
            state.value = BaseService.State.Stopping
            // 发送close通知
            // The broadcast is limited to this app's own package.
            Core.app.sendBroadcast(Intent("com.github.shadowsocks.CLOSE").setPackage(Core.app.packageName))

        }else{
            Log.d("CoreVpn","open vpn")
            AnalyticsUtils.instance.logEvent("v_click")
            // Connecting is set before the server list is read, so an empty or unparseable list
            // has to drop it back to Idle below.
            state.value = BaseService.State.Connecting
            var servers = ArrayList<Server>()

            // 从远程获取数据
            var vlines = FirebaseRemoteConfig.getInstance().getString("v_lines")
            val config = app.getSharedPreferences("app_config",Context.MODE_PRIVATE)

            // An empty remote value, which remote config returns when no value is available, falls
            // back to the list last saved under lines_conf or to a built-in one-entry list; a
            // non-empty value replaces that saved copy.
            if(vlines.isEmpty()){
                // 缓存文件获取数据
                vlines = config.getString("lines_conf","[{\"ip\": \"203.0.113.10\", \"pwd\": \"YOUR_PASSWORD\", \"name\": \"US\", \"port\": 46642 }]")!!
            }else{
                config.edit().putString("lines_conf",vlines).apply()
            }

            // Expects a JSON array of objects with ip, pwd, name and port; missing fields become
            // empty strings or 0, and a parse error keeps the servers added before it.
            try {
                val parts = JSONArray(vlines)
                for(i in 0 until parts.length()){
                    val item = parts.optJSONObject(i)
                    val ip = item.optString("ip")
                    val pwd = item.optString("pwd")
                    val name = item.optString("name")
                    val port = item.optInt("port")
                    servers.add(Server(ip,pwd,name,port))
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            // One entry is chosen at random on each connect; for example, with three servers
            // nextInt(3) gives index 0, 1 or 2.
            var server = if(servers.isEmpty()) null else servers[Random().nextInt(servers.size)]

            if (server == null) {
                state.value = BaseService.State.Idle
            } else {
                selectedServer.value = server
                // Only name, host, password and remote port come from the server; every other
                // field keeps whatever Profile() sets.
                val profile = Profile().apply {
                    name = server.name
                    host = server.ip
                    password = server.password
                    remotePort = server.port
                }
                AnalyticsUtils.instance.logEvent("v_start_connecting")
                profile.udpFallback?.let { udpFallbackId ->
                    try {
                        PrivateDatabase.profileDao[udpFallbackId]
                    } catch (e: SQLiteCantOpenDatabaseException) {
                        throw IOException(e)
                    } catch (e: SQLException) {
                        Timber.w(e)
                    }
                }
                // 保存配置到DataStore，然后启动服务
                val store = DataStore.privateStore
                // All keys are written before Core.startService() is called, and a null id or
                // udpFallback removes its key instead of storing a value.
                val profileId = profile.id
                if (profileId == null) {
                    store.remove("profileId")
                } else {
                    store.putLong("profileId", profileId)
                }
                store.putString("profileName", profile.name)
                store.putString("proxy", profile.host)
                store.putString("remotePortNum", profile.remotePort.toString())
                store.putString("sitekey", profile.password)
                store.putString("route", profile.route)
                store.putString("remoteDns", profile.remoteDns)
                store.putString("encMethod", profile.method)
                store.putBoolean("isProxyApps", profile.proxyApps)
                store.putBoolean("isBypassApps", profile.bypass)
                store.putBoolean("isUdpDns", profile.udpdns)
                store.putBoolean("isIpv6", profile.ipv6)
                store.putBoolean("metered", profile.metered)
                store.putString("Proxyed", profile.individual)
                store.putString("plugin", profile.plugin ?: "")
                val udpFallback = profile.udpFallback
                if (udpFallback == null) {
                    store.remove("udpFallback")
                } else {
                    store.putLong("udpFallback", udpFallback)
                }
                store.remove("profileDirty")
                Core.startService()
            }
        }
    }

    companion object {
        @get:JvmName("lazyInstance")
        val instance by lazy {
            VpnController()
        }

        fun getInstance() = instance
    }
}
