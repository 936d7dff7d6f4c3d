/*
 * Contract that says, for a user id, whether that user is blocked.
 */
package com.lib.im.api

interface BlockChecker {
    fun isBlocked(uid: String): Boolean
}
