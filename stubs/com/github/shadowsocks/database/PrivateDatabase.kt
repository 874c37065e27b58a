// Stand-in for shadowsocks-android's com.github.shadowsocks.database.PrivateDatabase and
// PublicDatabase (the VPN core is not served): the profile table and the two key-value tables,
// kept as the app's private preferences files under the databases' names.
package com.github.shadowsocks.database

import android.content.Context
import com.github.shadowsocks.Core

class ProfileDao {
    private val profiles = HashMap<Long, Profile>()
    operator fun get(id: Long): Profile? = profiles[id]
}

object PrivateDatabase {
    /** Saved profiles: the app keeps its one profile in the data store, so nothing is added here. */
    val profileDao = ProfileDao()
    val kvPairDao get() = Core.app.getSharedPreferences("profile.db", Context.MODE_PRIVATE)
}

object PublicDatabase {
    val kvPairDao get() = Core.deviceStorage.getSharedPreferences("config.db", Context.MODE_PRIVATE)
}
