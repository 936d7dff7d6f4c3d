/*
 * Merges several Boolean LiveData sources into one value by AND or by OR. The setters only replace
 * the source lists and detach any attached observers; sources are attached later, in observe. When
 * a source emits, its listener folds the current values of every source in the same list, starting
 * from the emitted value. computeValue gives a separate snapshot in which the AND list takes
 * priority over the OR list.
 */
package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class BooleanMergeLiveData @JvmOverloads constructor(
    initialValue: Boolean? = null
) : SourceLiveData<Boolean>(initialValue) {

    /**
     * Sources combined with AND; they win over orSources in computeValue.
     */
    private val andSources = mutableListOf<LiveData<Boolean>>()

    private val orSources = mutableListOf<LiveData<Boolean>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in Boolean>) {
        super.observe(owner, observer)
        // A null start value stays null; sources without a value are skipped.
        andSources.forEach { liveData ->
            addSource(liveData) {
                // The emitted value seeds the fold, and its own source is folded again. Example:
                // it = true and list values [true, null, false] give true, then true, then false.
                val andCondition = andSources.map { it.value }.fold(it) { init: Boolean?, next: Boolean? ->
                    init?.let { next?.and(init) ?: init }
                }
                value = andCondition
            }
        }

        orSources.forEach { liveData ->
            addSource(liveData) {
                // Example: it = false and values [false, null, true] give false, then false, then
                // true. A null emission keeps the result null.
                val orCondition = orSources.map { it.value }.fold(it) { init: Boolean?, next: Boolean? ->
                    init?.let { next?.or(init) ?: init }
                }
                value = orCondition
            }
        }
    }

    fun setAndSources(vararg liveDataArray: LiveData<Boolean>) {
        // Detaches every attached observer, including those for the OR list, so the new list only
        // takes effect on the next observe.
        clearSources()
        if (andSources.isNotEmpty()) {
            andSources.clear()
        }
        andSources.addAll(liveDataArray)
    }

    fun setOrSources(vararg liveDataArray: LiveData<Boolean>) {
        clearSources()
        if (orSources.isNotEmpty()) {
            orSources.clear()
        }
        orSources.addAll(liveDataArray)
    }

    /**
     * A null AND source counts as true and a null OR source counts as false. With no sources at
     * all the result is false.
     */
    override fun computeValue(): Boolean = if (andSources.isNotEmpty()) {
        andSources.all { it.value != false }
    } else if (orSources.isNotEmpty()) {
        orSources.any { it.value == true }
    } else {
        false
    }

    /**
     * Returns true only for a stored false; both null and true give false.
     */
    fun isFalse(): Boolean = value?.let { !it } ?: false
}
