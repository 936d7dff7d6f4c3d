/*
 * Iterates a map, passing each entry's key and value separately to the action.
 */
package vector.ext

inline fun <K, V> Map<K, V>.forEachKV(action: (key: K, value: V) -> Unit) {
    for ((key, value) in this) action(key, value)
}
