package eth.model

/**
 * An HTTP answer that is not successful: [code] is the status code as text.
 */
class NetException(val code: String, message: String?) : Exception(message)
