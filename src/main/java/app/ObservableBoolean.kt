package app

import androidx.lifecycle.LifecycleOwner

/**
 * Boolean holder; no value counts as false.
 */
class ObservableBoolean : ListState<Boolean> {
    constructor() : super()
    constructor(value: Boolean) : super(value)

    fun get(): Boolean = value == true

    fun isTrue(): Boolean = value == true

    fun booleanValue(): Boolean = value == true

    fun valueOrFalse(): Boolean = value ?: false

    fun toggle() {
        value = value != true
    }

    fun reset() {
        value = false
    }

    fun observeValue(owner: LifecycleOwner, action: (Boolean) -> Unit) {
        observe(owner) { if (it != null) action(it) }
    }
}
