package app.hub

import android.app.Application
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import model.Server
import org.json.JSONArray
import y5.l_2
import java.io.IOException
import java.sql.SQLException
import java.util.Random

class VpnController {

    private val service by lazy { x5.c_2() }

    private val callback by lazy { VpnServiceCallback(this) }

    lateinit var app: Application

    val state = MutableLiveData<l_2>(l_2.Idle)

    val selectedServer = MutableLiveData<Server>()

    fun isTransitioning(state: l_2) = state == l_2.Connecting || state == l_2.Stopping

    fun toggleConnection() {
        // The state starts as Idle, so the value read here is non-null. A connect or stop in
        // progress makes the toggle do nothing.
        if (isTransitioning(state.d()!!)) {
            return
        }

        if(state.d() == l_2.Connected){
            Log.d("CoreVpn","close vpn")

            // 修改connect状态 先设置为等待中
            state.j(l_2.Stopping)
            // 发送close通知
            val core = v5.c_2.a_5
            // The broadcast is limited to this app's own package.
            core.b().sendBroadcast(Intent("com.github.shadowsocks.CLOSE").setPackage(core.b().packageName))

        }else{
            Log.d("CoreVpn","open vpn")
            AnalyticsUtils.instance.logEvent("v_click")
            state.j(l_2.Connecting)
            var servers = ArrayList<Server>()

            // 从远程获取数据
            var vlines = wb.b_2.a().b("v_lines")
            val config = app.getSharedPreferences("app_config",Context.MODE_PRIVATE)

            // A non-empty remote v_lines value refreshes the lines_conf cache. An empty one falls
            // back to the cache, and then to the built-in single-server list.
            if(vlines.isEmpty()){
                // 缓存文件获取数据
                vlines = config.getString("lines_conf","[{\"ip\": \"203.0.113.10\", \"pwd\": \"YOUR_PASSWORD\", \"name\": \"US\", \"port\": 46642 }]")!!
            }else{
                config.edit().putString("lines_conf",vlines).apply()
            }

            // If parsing fails, the servers added so far are kept. A missing field gives an empty
            // string, or port 0.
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

            // One server is picked uniformly at random. An empty list puts the state back to Idle
            // without connecting.
            var index = if(servers.isEmpty()) null else servers[Random().nextInt(servers.size)]

            if (index == null) {
                state.j(l_2.Idle)
            } else {
                selectedServer.j(index)
                val profile = Profile().apply {
                    w = index.name
                    e(index.ip)
                    k(index.password)
                    y = index.port
                }
                AnalyticsUtils.instance.logEvent("v_start_connecting")
                val core = v5.c_2.a_5
                profile.K?.let { udpFallbackId ->
                    try {
                        PrivateDatabase.p().f(udpFallbackId)
                    } catch (e: SQLiteCantOpenDatabaseException) {
                        // A database that cannot be opened is rethrown as IOException. Other SQL
                        // errors are only reported.
                        throw IOException(e)
                    } catch (e: SQLException) {
                        kf.a_2.a.k(e)
                    }
                }
                // 保存配置到DataStore，然后启动服务
                val store = e6.a_2.c
                val profileId = profile.v
                if (profileId == null) {
                    store.a.c("profileId")
                    store.w("profileId")
                } else {
                    store.D("profileId", profileId)
                }
                store.E("profileName", profile.w)
                store.E("proxy", profile.x)
                store.E("remotePortNum", profile.y.toString())
                store.E("sitekey", profile.z)
                store.E("route", profile.B)
                store.E("remoteDns", profile.C)
                store.E("encMethod", profile.A)
                store.C("isProxyApps", profile.D)
                store.C("isBypassApps", profile.E)
                store.C("isUdpDns", profile.F)
                store.C("isIpv6", profile.G)
                store.C("metered", profile.H)
                store.E("Proxyed", profile.I)
                // A null plugin is stored as an empty string.
                store.E("plugin", profile.J ?: "")
                val udpFallback = profile.K
                if (udpFallback == null) {
                    store.a.c("udpFallback")
                    store.w("udpFallback")
                } else {
                    store.D("udpFallback", udpFallback)
                }
                store.a.c("profileDirty")
                store.w("profileDirty")
                core.j()
            }
        }
    }

    companion object {
        @JvmStatic
        val instance by lazy {
            VpnController()
        }
    }
}
