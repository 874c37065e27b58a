package startup

import info.AppInfoTask
import tasks.GlobalTaskScope
import tasks.launchTask

/**
 * The start-up work a screen that opens first launches: reading the app's package information.
 */
object StartupTasks {
    fun launch() = GlobalTaskScope.launchTask(block = AppInfoTask(null))
}
