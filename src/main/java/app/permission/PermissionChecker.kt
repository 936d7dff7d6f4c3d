/*
 * Static entry points for checking and requesting permissions through a ROM-specific requester.
 * Each method detects the ROM, asks the shared RequesterFactory instance for a requester, and
 * passes its arguments on unchanged. It then returns that requester's Boolean result.
 */
package app.permission

import app.permission.request.PermissionRequester
import app.permission.rom.RequesterFactory
import app.permission.rominfo.RomDetector
import app.permission.rominfo.RomInfo

/**
 * 权限检查
 */
object PermissionChecker {

    /** 检查权限 */
    @JvmStatic
    fun checkPermissions(host: Any, permissions: Array<String>): Boolean {
        // ROM detection and requester creation run again on every call, so nothing is cached
        // between checks or requests.
        val romInfo: RomInfo = RomDetector.detectRomInfo()
        val requester: PermissionRequester? =
            RequesterFactory.getInstance().createRequester(romInfo)
        return requester!!.checkPermissions(host, permissions)
    }

    /** 申请权限，提示文字使用字符串资源 id */
    @JvmStatic
    fun requestPermissionsWithResId(host: Any, permissions: Array<String>, messageResId: Int, callback: PermissionCallback?): Boolean {
        val romInfo: RomInfo = RomDetector.detectRomInfo()
        val requester: PermissionRequester? =
            RequesterFactory.getInstance().createRequester(romInfo)
        // Follows the same flow as checkPermissions; the two request methods differ only in the
        // form of the message passed on.
        return requester!!.requestWithResId(host, permissions, messageResId, callback)
    }

    /** 申请权限，提示文字直接使用字符串 */
    @JvmStatic
    fun requestPermissionsWithMessage(host: Any, permissions: Array<String>, message: String, callback: PermissionCallback?): Boolean {
        val romInfo: RomInfo = RomDetector.detectRomInfo()
        val requester: PermissionRequester? =
            RequesterFactory.getInstance().createRequester(romInfo)
        return requester!!.requestWithMessage(host, permissions, message, callback)
    }
}
