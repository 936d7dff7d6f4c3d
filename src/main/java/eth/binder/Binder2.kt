package eth.binder

import androidx.lifecycle.LifecycleOwner
import eth.model.ErrorInfo2
import eth.model.Live
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

/**
 * Binds a request to a [Live]: the request is started by [bindLifecycle] / [bindScope]; its
 * results, states and errors are stored in the Live and handed to the registered callbacks.
 */
abstract class Binder2<T>(private val live: Live<T>) {

    fun interface Merger<T> {
        fun merge(origin: T?, new: T): T?
    }

    private var merger: Merger<T>? = null
    private val dataObserver = Observer<Pair<T, T>>()
    private val stateObserver = Observer<Live.State>()
    private val errorObserver = Observer<ErrorInfo2>()
    private val completeObserver = Observer<Unit>()

    fun liveData(): Live<T> = live

    fun merger(): Merger<T>? = merger

    /** Combines each new value with the stored one before it is set. */
    fun merge(merger: Merger<T>): Binder2<T> {
        this.merger = merger
        return this
    }

    protected fun setResult(merged: T, raw: T) {
        live.setResult(merged)
        dataObserver.dispatch(merged to raw)
    }

    protected fun setStatus(status: Live.State) {
        live.setStatus(status)
        stateObserver.dispatch(status)
    }

    protected fun setError(info: ErrorInfo2) {
        live.setError(info)
        errorObserver.dispatch(info)
    }

    protected fun onComplete() = completeObserver.dispatch(Unit)

    /** [action] gets the stored (merged) value and the raw value of each result. */
    fun observeData(owner: LifecycleOwner? = null, action: (Pair<T, T>) -> Unit): Binder2<T> {
        dataObserver.observe(owner, action)
        return this
    }

    fun observeState(owner: LifecycleOwner? = null, action: (Live.State) -> Unit): Binder2<T> {
        stateObserver.observe(owner, action)
        return this
    }

    fun observeError(owner: LifecycleOwner? = null, action: (ErrorInfo2) -> Unit): Binder2<T> {
        errorObserver.observe(owner, action)
        return this
    }

    fun onError(action: (ErrorInfo2) -> Unit): Binder2<T> = observeError(null, action)

    fun onSuccess(action: (T) -> Unit): Binder2<T> = observeData(null) { action(it.first) }

    /** [action] runs with each result while [owner] is active. */
    fun onSuccess(owner: LifecycleOwner?, action: (T) -> Unit): Binder2<T> = observeData(owner) { action(it.first) }

    fun onFailure(owner: LifecycleOwner?, action: (ErrorInfo2) -> Unit): Binder2<T> = observeError(owner, action)

    /** [action] gets each stored (merged) value while [owner] lives. */
    fun observe(owner: LifecycleOwner? = null, action: (T) -> Unit): Binder2<T> = observeData(owner) { action(it.first) }

    fun observeComplete(owner: LifecycleOwner? = null, action: () -> Unit): Binder2<T> {
        completeObserver.observe(owner) { action() }
        return this
    }

    abstract fun bindLifecycle(
        lifecycleOwner: LifecycleOwner?,
        start: CoroutineStart = CoroutineStart.DEFAULT
    ): Binder2<T>

    abstract fun bindScope(scope: CoroutineScope, start: CoroutineStart = CoroutineStart.DEFAULT): Binder2<T>

    fun launchIn(scope: CoroutineScope): Binder2<T> = bindScope(scope)

    fun launch(scope: CoroutineScope): Binder2<T> = bindScope(scope)

    fun bindTo(scope: CoroutineScope): Binder2<T> = bindScope(scope)

    fun bindIn(scope: CoroutineScope): Binder2<T> = bindScope(scope)

    fun withChange(action: (T) -> Unit): Binder2<T> = onSuccess(action)

    /** Start names the Me view models use. */
    fun binderOnProcessor(scope: CoroutineScope): Binder2<T> = bindScope(scope)

    fun scopeIn(scope: CoroutineScope): Binder2<T> = bindScope(scope)

    fun onFailure(action: (ErrorInfo2) -> Unit): Binder2<T> = observeError(null, action)

    fun failure(onError: (ErrorInfo2) -> Unit): Binder2<T> = observeError(null, onError)

    fun success(onResult: (T) -> Unit): Binder2<T> = onSuccess(onResult)

    /** [action] undoes a step taken for the request (a page moved ahead) when it fails. */
    fun withRollback(action: (ErrorInfo2) -> Unit): Binder2<T> = observeError(null, action)

    abstract fun cancel()

    companion object {
        /** Starts [binder] in [scope] and hands it back. */
        @JvmStatic
        fun <T> bind(binder: Binder2<T>, scope: CoroutineScope): Binder2<T> = binder.bindScope(scope)
    }
}

fun <T> Binder2<T>.onSuccess(action: (T) -> Unit): Binder2<T> = observeData { action(it.first) }

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun <T> Binder2<T>.onError(action: (ErrorInfo2) -> Unit): Binder2<T> = observeError(null, action)

fun <T> Binder2<T>.bind(action: (T) -> Unit): Binder2<T> = onSuccess(action)

fun <T> Binder2<T>.unbind(action: (ErrorInfo2) -> Unit): Binder2<T> = onError(action)

/** Starts the request for [owner]'s lifecycle, or unbounded when it is null. */
fun <T> Binder2<T>.subscribe(owner: LifecycleOwner? = null): Binder2<T> = bindLifecycle(owner)

/** Starts the request in [scope]. */
fun <T> Binder2<T>.subscribe(scope: CoroutineScope): Binder2<T> = bindScope(scope)

fun <T> Binder2<T>.withLifecycle(owner: LifecycleOwner?): Binder2<T> = bindLifecycle(owner)

fun <T> Binder2<T>.start(scope: CoroutineScope): Binder2<T> = bindScope(scope)
