// Stand-in for shadowsocks-android's com.github.shadowsocks.acl.Acl (the VPN core is not served):
// where an access-control list file lives.
package com.github.shadowsocks.acl

import android.content.Context
import com.github.shadowsocks.Core
import java.io.File

class Acl {
    companion object {
        fun getFile(id: String, context: Context = Core.deviceStorage) = File(context.noBackupFilesDir, "$id.acl")
    }
}
