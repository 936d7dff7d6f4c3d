package app

/**
 * Int holder (a selected index, a visibility...); no value counts as 0.
 */
class IntSelector : ListState<Int> {
    private val initial: Int?

    constructor() : super() {
        initial = null
    }

    constructor(value: Int) : super(value) {
        initial = value
    }

    fun intValue(): Int = value ?: 0

    /** Sets the value it was made with back. */
    fun reset() {
        value = initial
    }
}
