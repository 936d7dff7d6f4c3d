/*
 * LiveData base that forwards changes from other LiveData sources to its own listeners. addSource
 * wraps each source and listener in a SourceObserver that observes forever. The wrappers are held
 * until clearSources or any removeObserver call detaches all of them. An optional start value is
 * applied in the constructor.
 */
package app.livedata

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.ListState

open class SourceLiveData<T> @JvmOverloads constructor(
    initialValue: T? = null
) : ListState<T>() {

    /**
     * Pairs one source with one listener so that the same instance can later be removed from that
     * source.
     */
    class SourceObserver<V>(
        private val liveData: LiveData<V>,
        private val observer: Observer<in V>
    ) : Observer<V> {
        fun attach() = liveData.observeForever(this)
        fun detach() = liveData.removeObserver(this)
        override fun onChanged(value: V) = observer.onChanged(value)
    }

    /**
     * Not synchronized, so sources must be added and cleared from one thread.
     */
    private val sources: MutableList<SourceObserver<T>> by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        mutableListOf()
    }

    init {
        if (initialValue != null) {
            val looper = Looper.getMainLooper()
            // Off the main thread the start value is posted, so value stays unset until the main
            // looper runs the post.
            if (looper.thread == Thread.currentThread()) {
                value = initialValue
            } else {
                postValue(initialValue)
            }
        }
    }

    fun addSource(source: LiveData<T>, onChanged: Observer<in T>) {
        // The source is observed at once and without a lifecycle; it stays attached until
        // clearSources.
        sources.add(SourceObserver(source, onChanged).also {
            it.attach()
        })
    }

    fun clearSources() {
        if (sources.isNotEmpty()) {
            sources.forEach {
                it.detach()
            }
            sources.clear()
        }
    }


    /**
     * Removing any single observer detaches all sources, even while other observers remain.
     */
    override fun removeObserver(observer: Observer<in T>) {
        super.removeObserver(observer)
        clearSources()
    }
}
