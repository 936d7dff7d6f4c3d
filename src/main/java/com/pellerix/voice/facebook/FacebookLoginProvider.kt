/*
 * Wraps the Facebook SDK login flow behind LoginProvider and reports either a FacebookLoginResult
 * or an error message through the base class callbacks. attach must run first, with an Activity:
 * it stores the context and registers one callback on a new CallbackManager. login then starts the
 * SDK dialog. The host activity has to forward its onActivityResult here so the CallbackManager
 * can deliver the outcome. On success, a Graph "me" request fetches the user's name before the
 * result is handed on.
 */
package com.pellerix.voice.facebook

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.emoji.AppLogger
import com.pellerix.voice.model.login.FacebookLoginResult
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import org.json.JSONObject

class FacebookLoginProvider : LoginProvider<FacebookLoginResult>() {

    private val tag by lazy { "FacebookLogin" }


    /**
     * Created and registered in attach; because it is lateinit, calling onActivityResult before
     * attach throws.
     */
    private lateinit var callbackManager: CallbackManager

    private lateinit var context: Context

    override fun login() {
        try {
            // Clears any current Facebook session so each login starts afresh; any exception,
            // including a context that is not an Activity, is only logged.
            LoginManager.getInstance().logOut()
            LoginManager.getInstance().logInWithReadPermissions(context as Activity, listOf("public_profile"))
        } catch (e: Exception) {
            AppLogger.logInfoTagged(tag, "FacebookLogin Exception = " + e.message)
        }
    }

    override fun attach(context: Context) {
        this.context = context
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onCancel() {
                    // A cancellation is reported through the error callback with an empty message.
                    errorCallback?.invoke("")
                }

                override fun onError(error: FacebookException) {
                    errorCallback?.invoke(error.message ?: "")
                    AppLogger.logInfoTagged(tag, error.message.toString())
                }

                override fun onSuccess(loginResult: LoginResult) {

                    // The uid and token come from the login result, and the request adds only the
                    // name; success is reported even when the name is absent.
                    val facebookInfo = GraphRequest.newMeRequest(
                        AccessToken.getCurrentAccessToken()
                    ) { jsonObject: JSONObject, response ->
                        val result = FacebookLoginResult()
                        result.facebookUid = loginResult.accessToken.userId
                        result.facebookToken = loginResult.accessToken.token
                        try {
                            result.userName = jsonObject.optString("name")
                        } catch (e: Exception) {
                            AppLogger.logInfoTagged(tag, "FacebookLogin Exception name is null")
                        }
                        successCallback?.invoke(result)
                    }
                    val parameters = Bundle()
                    parameters.putString("fields", "name")
                    facebookInfo.parameters = parameters
                    facebookInfo.executeAsync()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun logout() {
        LoginManager.getInstance().logOut()
    }


}
