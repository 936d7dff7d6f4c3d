/*
 * Lists cache storage choices; DEFAULT points at HASH_MAP.
 */
package m.cache.type

enum class CacheType {
    SPARSE_ARRAY,
    HASH_MAP,
    NO_CACHE;

    companion object {
        val DEFAULT = HASH_MAP
    }

}
