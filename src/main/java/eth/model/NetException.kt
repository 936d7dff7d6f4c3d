package eth.model

/**
 * A failure the server or HTTP reported, with its code as the flow binders read it.
 */
class NetException(val code: String, message: String?) : Exception(message)
