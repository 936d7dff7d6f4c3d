/*
 * Helpers that start collecting a Flow in a new coroutine and return its Job. The coroutine runs
 * either in the lifecycleScope of a LifecycleOwner or in any given CoroutineScope. The lifecycle
 * variants only pick owner.lifecycleScope and delegate to the scope variants, so collection stops
 * when that owner is destroyed. The plain variants drop every value, and the Collect variants hand
 * each value to a callback.
 */
package flow.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 使用Flow时想要限制在Activity和Fragment或其他组件的生命周期
 */

fun <T> Flow<T>.launchWithLifecycle(
    owner: LifecycleOwner,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT
): Job = launchInScope(owner.lifecycleScope, context, start)

/**
 * Same as launchWithLifecycle, except that each emitted value is passed to result.
 */
fun <T> Flow<T>.launchWithLifecycleCollect(
    owner: LifecycleOwner,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    result: (T) -> Unit
): Job = launchInScopeCollect(owner.lifecycleScope, context, start, result)

/**
 * The scope defaults to GlobalScope, so without an explicit scope the collection follows no
 * lifecycle and runs until the flow ends or the Job is cancelled.
 */
fun <T> Flow<T>.launchInScope(
    scope: CoroutineScope = GlobalScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT
): Job = scope.launch(context, start) {
    // Collects only for the flow's side effects and discards the values.
    collect()
}

fun <T> Flow<T>.launchInScopeCollect(
    scope: CoroutineScope = GlobalScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    result: (T) -> Unit
): Job = scope.launch(context, start) {
    // result runs inside the launched coroutine, once per value, in emission order.
    collect {
        result(it)
    }
}
