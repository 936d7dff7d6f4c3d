package app

/**
 * Long holder; no value counts as 0.
 */
open class ObservableLong : ListState<Long> {
    constructor() : super()
    constructor(value: Long) : super(value)

    fun get(): Long = value ?: 0L
}
