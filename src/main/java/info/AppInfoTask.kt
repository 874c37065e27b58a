package info

import com.bravirex.hellotranslator.App
import kotlinx.coroutines.CoroutineScope

/**
 * Start-up task that reads the app's package information into AppInfo. The argument is the
 * continuation slot of a coroutine block and is unused.
 */
class AppInfoTask(@Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val app = App.instance
        AppInfo.packageInfo = app.packageManager.getPackageInfo(app.packageName, 0)
    }
}
