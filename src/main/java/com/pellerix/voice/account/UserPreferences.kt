/*
 * Keeps the signed-in user as a stored object, plus separate entries for the user token and two
 * other tokens, in the multi-process store "sp_user". saveUser also copies user.token into
 * USER_TOKEN, so those two values stay in step only when the user is saved through saveUser. The
 * agora token lives on the stored user when one exists and otherwise in the RTM_TOKEN entry.
 * setAgoraToken and getAgoraToken choose that place with the same null check.
 */
package com.pellerix.voice.account

import app.emoji.AppLogger
import app.emoji.BaseSp
import app.util2.JsonUtils
import com.pellerix.voice.model.User

object UserPreferences:BaseSp() {

    private  val USER_INFO = "user_info"
    private  val USER_TOKEN = "user_token"
    private  val RTM_TOKEN = "rtm_token"
    private  val RY_TOKEN = "ry_token"


    fun saveUser(user: User) {
        put(USER_INFO, user)
        setUserToken(user.token)
    }

    fun getRyToken() = getString(RY_TOKEN, "")?:""


    /**
     * Each call deserializes the stored user again.
     */
    fun getAgoraToken(): String {
        val user: User? = getUser()
        val result: String?
        // falls back to the stored RTM token when the user has none
        result = user?.agoraToken ?: getString(RTM_TOKEN, "")
        return result?:""
    }
    fun getUserToken() = getString(USER_TOKEN, "")?:""

    val user: User? @JvmName("user") get() = getUser()
    var ryToken: String
        @JvmName("ryToken") get() = getRyToken()
        @JvmName("ryToken") set(value) = setRyToken(value)
    val userToken: String @JvmName("userToken") get() = getUserToken()

    fun currentUser(): User? = getUser()

    fun getUser(): User? {
        val json = getJsonString(USER_INFO)
        var user: User? = null
        // A missing entry and a parse failure both return null; a failure is also logged.
        if (json != null) {
            try {
                user = JsonUtils.fromJson(json, User::class.java)
            } catch (e: Exception) {
                AppLogger.logErrorTagged("BaseSp", "getFromJson error,key: $USER_INFO  message: ${e.message}", e)
            }
        }
        return user
    }

    fun setRyToken(token: String){
        put(RY_TOKEN, token)
    }

    fun setAgoraToken(token: String) {
        val user: User? = getUser()
        // Without a stored user, the token goes to the fallback key; once a user exists,
        // getAgoraToken reads that fallback only when the user's own agoraToken is null.
        if (user == null) {
            put(RTM_TOKEN, token)
        } else {
            user.agoraToken = token
            // Saving the user again also rewrites USER_TOKEN from user.token.
            saveUser(user)
        }
    }

    fun setUserToken(token: String) {
        put(USER_TOKEN, token)
    }

    override fun getSpName(): String = "sp_user"
    override fun isMultiProcess(): Boolean =true

}
