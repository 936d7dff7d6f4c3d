/*
 * Lets activities and fragments request permissions with a lambda instead of a PermissionCallback
 * object. A single permission is wrapped in a one-element array, fragments go through their host
 * activity, and the result reaches the block as one success flag. The message is given either as a
 * string resource id or as text.
 */
package com.pellerix.voice.ext

import android.app.Activity
import androidx.fragment.app.Fragment
import app.permission.PermissionCallback
import app.permission.PermissionChecker

fun <T : Activity> T.checkPermissions(value: String, messageId: Int, block: (Boolean) -> Unit) {
    checkPermissions(arrayOf(value), messageId, block)
}

fun <T : Activity> T.checkPermissions(value: String, message: String? = null, block: (Boolean) -> Unit) {
    checkPermissions(arrayOf(value), message, block)
}

fun <T : Activity> T.checkPermissions(value: Array<String>, messageId: Int, block: (Boolean) -> Unit) {
    PermissionChecker.requestPermissionsWithResId(this, value, messageId, object : PermissionCallback {
        override fun onResult(success: Boolean) {
            block(success)
        }
    })
}

fun <T : Activity> T.checkPermissions(value: Array<String>, message: String? = null, block: (Boolean) -> Unit) {
    // A null message is passed on as an empty string.
    PermissionChecker.requestPermissionsWithMessage(this, value, message ?: "", object : PermissionCallback {
        override fun onResult(success: Boolean) {
            block(success)
        }
    })
}

fun <T : Fragment> T.checkPermissions(value: String, messageId: Int, block: (Boolean) -> Unit) {
    checkPermissions(arrayOf(value), messageId, block)
}

fun <T : Fragment> T.checkPermissions(value: String, message: String? = null, block: (Boolean) -> Unit) {
    checkPermissions(arrayOf(value), message, block)
}

fun <T : Fragment> T.checkPermissions(value: Array<String>, messageId: Int, block: (Boolean) -> Unit) {
    // If the fragment has no activity, nothing is requested and the block is never called.
    activity?.checkPermissions(value, messageId, block)
}

fun <T : Fragment> T.checkPermissions(value: Array<String>, message: String? = null, block: (Boolean) -> Unit) {
    activity?.checkPermissions(value, message, block)
}

/**
 * Dispatches on the runtime type; any other receiver drops the request without calling the block.
 */
fun <T : Any> T.checkPermissions(value: Array<String>, message: String? = null, block: (Boolean) -> Unit) {
    when (this) {
        is Activity -> checkPermissions(value, message, block)
        is Fragment -> checkPermissions(value, message, block)
        else -> {
        }
    }
}
