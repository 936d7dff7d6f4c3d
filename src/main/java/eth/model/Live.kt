package eth.model

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * LiveData of a request's result that also holds the request's [State] and its last error.
 */
open class Live<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    enum class State { SUCCESS, LOADING, ERROR, CANCEL }

    object Status {
        @JvmField val SUCCESS = State.SUCCESS
        @JvmField val LOADING = State.LOADING
        @JvmField val ERROR = State.ERROR
        @JvmField val CANCEL = State.CANCEL
    }

    val state = MutableLiveData<State>()
    val error = MutableLiveData<ErrorInfo2>()

    fun setStatus(status: State) = state.update(status)

    fun setError(info: ErrorInfo2) = error.update(info)

    fun setResult(result: T) = update(result)

    /** Calls [action] with each non-null value while [owner] is active. */
    fun observeValue(owner: LifecycleOwner, action: (T) -> Unit) {
        observe(owner) { if (it != null) action(it) }
    }

    fun subscribe(owner: LifecycleOwner, action: (T) -> Unit) = observeValue(owner, action)

    /** Calls [action] with the value each time the state turns to [State.SUCCESS]. */
    fun observeSuccess(owner: LifecycleOwner, action: (T?) -> Unit) {
        state.observe(owner) { if (it == State.SUCCESS) action(value) }
    }

    /** Calls [action] with each error set on this value while [owner] is active. */
    fun observeError(owner: LifecycleOwner, action: (ErrorInfo2) -> Unit) {
        error.observe(owner) { if (it != null) action(it) }
    }

    fun observeState(owner: LifecycleOwner, action: (State) -> Unit) {
        state.observe(owner) { if (it != null) action(it) }
    }

    /** Calls [action] with each value, null included, while [owner] is active. */
    fun observeNullable(owner: LifecycleOwner, action: (T?) -> Unit) {
        observe(owner) { action(it) }
    }

    /** Hands the current value to the observers again, after it was changed in place. */
    fun notifyChanged() = update(value as T)

    private fun <V> MutableLiveData<V>.update(v: V) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(v) else postValue(v)
    }
}
