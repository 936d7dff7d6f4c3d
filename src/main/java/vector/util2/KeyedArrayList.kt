/*
 * Keeps a list and a key-to-element map side by side; putAndInsert and putAndAdd fill both, while
 * the inherited add leaves an element without a key.
 */
package vector.util2

import java.util.ArrayList

/** An [ArrayList] whose elements can also be looked up by a key. */
class KeyedArrayList<K, E>: ArrayList<E>() {

    private val map: MutableMap<K, E> = mutableMapOf()

    override val size: Int
        get() = super.size

    fun putAndInsert(key: K, index: Int, value: E) {
        map[key] = value
        super.add(index, value)
    }

    fun putAndAdd(key: K, value: E): Boolean {
        map[key] = value
        return super.add(value)
    }

    override fun clear() {
        map.clear()
        super.clear()
    }

    operator fun get(key: K): E? = map[key]

    fun keys(): Set<K> = map.keys

    fun containsKey(key: K): Boolean = map[key] != null

    override fun removeAt(index: Int): E {
        val removed = super.removeAt(index)
        // Removes every key whose value is this exact instance, so one element stored under two
        // keys loses both keys.
        map.values.removeAll { it === removed }
        return removed
    }

    fun removeByKey(key: K): Boolean {
        val value: E? = map.remove(key)
        return value != null && super.remove(value)
    }
}
