package tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * App-wide scope for background work that outlives a screen; a failing task does not cancel the
 * others.
 */
object GlobalTaskScope : CoroutineScope {
    override val coroutineContext = SupervisorJob() + Dispatchers.IO
}

fun CoroutineScope.launchTask(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)
