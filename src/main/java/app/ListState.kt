package app

import androidx.lifecycle.MutableLiveData

/**
 * MutableLiveData of one value, the base of the app's value holders.
 */
open class ListState<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    /** The value, or null when none is set. */
    open fun valueOrEmpty(): T? = value

    /** The value the holder stands for; holders with sources compute it from them. */
    open fun computeValue(): T? = value

    /** Calls [action] with each non-null value while [owner] is active. */
    fun subscribe(owner: androidx.lifecycle.LifecycleOwner, action: (T) -> Unit) {
        observe(owner) { if (it != null) action(it) }
    }

    /** Sets the same value again, so its observers and bindings run once more. */
    fun refresh() {
        value = value
    }

    /** The value as the extra item a list of choices ends with. */
    @Suppress("UNCHECKED_CAST")
    fun extraItem(): T = value as T
}
