package app.rx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts a coroutine in a scope, on the scope's own dispatcher unless a context is given.
 */
object CoroutineLauncher {
    /**
     * The empty default adds nothing, so the scope's own dispatcher and job apply. The returned
     * Job can cancel the block.
     */
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = scope.launch(context, block = block)
}
