package lib.basic.bus

/**
 * One event on a bus: a key and the value posted with it (null when none was given).
 */
class BusMessage(val key: String, val value: Any?, val error: Any? = null) {
    val data: Any? get() = value
    val payload: Any? get() = value
    val content: Any? get() = value
    val tag: String get() = key
    val event: String get() = key

    fun requireMessage(): String = key

    fun payload(): Any? = value
}
