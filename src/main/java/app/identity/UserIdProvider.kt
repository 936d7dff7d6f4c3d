package app.identity

/**
 * An abstraction for retrieving current user's id
 */
interface UserIdProvider {

    /**
     * Get current user id as [String]
     */
    fun getUserId(): String
}
