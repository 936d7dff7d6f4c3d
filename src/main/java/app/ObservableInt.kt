package app

/**
 * Int holder; no value counts as 0.
 */
class ObservableInt : ListState<Int> {
    constructor() : super()
    constructor(value: Int) : super(value)

    fun get(): Int = value ?: 0
}
