package info

import android.content.pm.PackageInfo

/**
 * The app's package information, read off the main thread by AppInfoTask at start-up.
 */
object AppInfo {
    @Volatile
    var packageInfo: PackageInfo? = null
}
