package eth.model

/**
 * A response that carries its items in [list].
 */
open class Packed<T>(val list: List<T> = emptyList())
