package flow.lifecycle

import eth.binder.FlowBinder
import eth.model.Live
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

// The same binding under the names its callers use.

fun <T> bindFlow(flow: Flow<T>, live: Live<T>): FlowBinder<T> = flow.bindFlow(live)

fun <T> Flow<T>.bindTo(live: Live<T>): FlowBinder<T> = bindFlow(live)

fun <T> Flow<T>.binderWith(live: Live<T>): FlowBinder<T> = bindFlow(live)

fun <T> Flow<T>.binder(): FlowBinder<T> = toBinder()

/** Collects [flow] in [scope] for its side effects. */
fun <T> launchFlow(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchInScope(scope)
