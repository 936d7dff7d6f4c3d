package app

/**
 * List holder: each change sets a new list, so observers see every change.
 */
class ObservableList<T> : ListState<@JvmSuppressWildcards List<T>> {
    constructor() : super()
    constructor(value: List<T>) : super(value)

    val lastIndex: Int get() = (value?.size ?: 0) - 1

    fun itemAt(index: Int): T? = value?.getOrNull(index)

    fun add(item: T) = addAll(listOf(item))

    fun add(index: Int, item: T) {
        value = ArrayList(value ?: emptyList()).apply { add(index, item) }
    }

    fun addAll(items: List<T>) {
        value = ArrayList(value ?: emptyList()).apply { addAll(items) }
    }

    fun removeItem(item: T) {
        value = ArrayList(value ?: emptyList()).apply { remove(item) }
    }

    /** Replaces the list when [refresh] is true, else appends [items] to it. */
    fun setData(items: List<T>?, refresh: Boolean = true) {
        if (refresh) value = items ?: emptyList() else addAll(items ?: emptyList())
    }
}
