/*
 * Provides one app-wide coroutine scope that runs on the Default dispatcher under a single
 * SupervisorJob, so a failing child does not cancel its siblings or the scope.
 */
package app.bootstrap

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal object AppScope : CoroutineScope {
    private val supervisorJob = SupervisorJob()

    /**
     * Each read builds a context, but every context shares the same supervisor job.
     */
    override val coroutineContext: CoroutineContext
        get() = supervisorJob + Dispatchers.Default

    // Each launched job prints its uncaught exception instead of crashing
    internal fun launch(job: suspend CoroutineScope.() -> Unit): Job =
        launch(CoroutineExceptionHandler { _, exception -> exception.printStackTrace() }, block = job)
}
