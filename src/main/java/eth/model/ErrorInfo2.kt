package eth.model

/**
 * A failed request as a binder reports it: the error code, its message and the cause.
 */
data class ErrorInfo2(val code: String, val message: String?, val throwable: Throwable? = null) {
    val errorMessage: String? get() = message

    fun errorMessage(): String? = message
}
