package app.permission.request.impl

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.permission.PermissionCallback
import app.permission.request.PermissionRequester
import app.util2.PermissionUtils

/**
 * Checks and requests runtime permissions through [PermissionUtils]; the host is an Activity, a
 * Fragment or a Context. ROM-specific requesters extend it.
 */
open class BaseRequester : PermissionRequester {

    open fun isSupported(context: Context): Boolean = true

    private fun contextOf(host: Any): Context? = when (host) {
        is Fragment -> host.activity
        is Context -> host
        else -> null
    }

    override fun checkPermissions(host: Any, permissions: Array<String>): Boolean {
        val context = contextOf(host) ?: return false
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun requestWithResId(host: Any, permissions: Array<String>, messageResId: Int, callback: PermissionCallback?): Boolean {
        val context = contextOf(host) ?: return false
        return requestWithMessage(host, permissions, if (messageResId != 0) context.getString(messageResId) else "", callback)
    }

    /**
     * Returns true when every permission is already granted; otherwise the system asks the user
     * and the answer reaches the callback through PermissionUtils.onRequestPermissionsResult.
     */
    override fun requestWithMessage(host: Any, permissions: Array<String>, message: String, callback: PermissionCallback?): Boolean {
        if (checkPermissions(host, permissions)) {
            callback?.onResult(true)
            return true
        }
        val activity = contextOf(host) as? Activity ?: return false
        PermissionUtils.requestPermissions(activity, REQUEST_CODE, permissions, object : PermissionUtils.PermissionCallback {
            override fun onAllGranted() {
                callback?.onResult(true)
            }

            override fun onPermissionsDenied(deniedPermissions: Array<String>, showRationale: Boolean) {
                callback?.onResult(false)
            }
        })
        return false
    }

    companion object {
        const val REQUEST_CODE = 0x5052
    }
}
