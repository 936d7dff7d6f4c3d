/*
 * Extension functions that wrap a Flow in a FlowBinder tied to a Live holder, optionally merging
 * list emissions, and turn a Flow of Packed values into a Flow of their lists.
 */
package flow.lifecycle

import eth.binder.FlowBinder
import eth.model.Live
import eth.model.Packed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

// -------- 绑定Flow --------

fun<T> Flow<T>.bindFlow(live: Live<T>) = FlowBinder(this, live)

// replace为true时直接使用新数据，否则把新数据追加到旧数据之后
fun<E, T: List<E>> Flow<T>.bindMergedList(live: Live<T>, replace: Boolean) = FlowBinder(this, live).merge { origin, new ->
    if (replace) {
        new
    } else {
        // Builds a new list, so the origin list is not changed, and a null origin counts as empty.
        val list = ArrayList<E>()

        list.addAll(origin ?: listOf())

        if (new != null) {
            list.addAll(new)
        }

        list as T
    }
} as FlowBinder<T>

/**
 * Binds to a newly created Live instance.
 */
fun<T> Flow<T>.toBinder() = bindFlow(Live())

// -------- 解包Packed --------

fun <T> Flow<Packed<T>>.unpackList() = object : Flow<List<T>> {

    override suspend fun collect(collector: FlowCollector<List<T>>) {
        // Each upstream Packed value produces exactly one downstream emission of its list.
        this@unpackList.collect {
            collector.emit(it.list)
        }
    }

}
