package app

/**
 * Int holder (a selected index, a visibility...); no value counts as 0.
 */
class IntSelector : ListState<Int> {
    constructor() : super()
    constructor(value: Int) : super(value)

    fun intValue(): Int = value ?: 0
}
