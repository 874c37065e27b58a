// Stand-in for shadowsocks-android's com.github.shadowsocks.preference.DataStore and its
// RoomPreferenceDataStore (the VPN core is not served): the settings the app and the services
// read and write, kept in the public and private databases' key-value tables.
package com.github.shadowsocks.preference

import android.content.SharedPreferences
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.PublicDatabase

class RoomPreferenceDataStore(private val kvPairDao: SharedPreferences) {
    fun getLong(key: String): Long? = if (kvPairDao.contains(key)) kvPairDao.getLong(key, 0) else null
    fun getBoolean(key: String): Boolean? = if (kvPairDao.contains(key)) kvPairDao.getBoolean(key, false) else null
    fun getString(key: String): String? = kvPairDao.getString(key, null)
    fun putLong(key: String, value: Long) = kvPairDao.edit().putLong(key, value).apply()
    fun putBoolean(key: String, value: Boolean) = kvPairDao.edit().putBoolean(key, value).apply()
    fun putString(key: String, value: String?) = kvPairDao.edit().putString(key, value).apply()
    fun remove(key: String) = kvPairDao.edit().remove(key).apply()
}

object DataStore {
    val publicStore get() = RoomPreferenceDataStore(PublicDatabase.kvPairDao)
    val privateStore get() = RoomPreferenceDataStore(PrivateDatabase.kvPairDao)

    /** Whether the service may start before the user unlocks the device (off unless the setting is on). */
    val directBootAware get() = publicStore.getBoolean("directBootAware") == true
    /** "vpn", "proxy" or "transproxy": which service the app binds and starts. */
    val serviceMode get() = publicStore.getString("serviceMode") ?: "vpn"
}
