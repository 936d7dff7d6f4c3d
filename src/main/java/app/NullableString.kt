package app

/** Made without a text it holds none yet, so observers hear nothing until one is set. */
class NullableString : ListState<String?> {
    constructor() : super()
    constructor(s: String?) : super(s)

    fun get(): String = value ?: ""

    /** Calls [action] with each non-null value while [owner] is active. */
    fun observeValue(owner: androidx.lifecycle.LifecycleOwner, action: (String) -> Unit) {
        observe(owner) { if (it != null) action(it) }
    }

    fun isEmpty(): Boolean {
        val v = value
        return v == null || v.isEmpty()
    }

    /**
     * Appending null adds the text "null", and a null current value counts as "".
     */
    fun concatWith(v: Any?) = valueOrEmpty() + v
    fun append(v: Any?) {
        value = concatWith(v)
    }

    override fun valueOrEmpty() = value ?: ""

    /** Back to the empty text. */
    fun reset() {
        value = ""
    }

    fun toFloatOrNull() = value?.toFloatOrNull()

}
