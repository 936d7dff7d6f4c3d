package app.permission.request

import app.permission.PermissionCallback

/**
 * 权限申请
 */
interface PermissionRequester {
    /** 检查权限 */
    fun checkPermissions(host: Any, permissions: Array<String>): Boolean

    /** 申请权限
     * @param permissions 权限
     * @param messageResId 提示 resId
     * @param callback 申请结果
     * */
    fun requestWithResId(host: Any, permissions: Array<String>, messageResId: Int, callback: PermissionCallback?): Boolean

    /**
     * Same as requestWithResId, but the prompt text is passed directly instead of a resource id.
     */
    fun requestWithMessage(host: Any, permissions: Array<String>, message: String, callback: PermissionCallback?): Boolean
}
