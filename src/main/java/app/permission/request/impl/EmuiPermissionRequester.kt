/*
 * Checks an app op through reflection to decide whether a device-level permission counts as
 * supported on EMUI. isSupported returns true below KitKat without checking and otherwise uses the
 * result of checkAppOp.
 */
package app.permission.request.impl

import android.annotation.TargetApi
import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.util.Log

/**
 * EMUI 权限请求器
 */
open class EmuiPermissionRequester : BaseRequester() {

    private val tag = "EMUIRequester"

    /** 通过反射调用 AppOpsManager.checkOp，结果为 0 时视为已允许 */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun checkAppOp(context: Context, opCode: Int): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Log.e(tag, "Below API 19 cannot invoke!")
            return false
        }

        val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return try {
            // Reflection looks up checkOp(int, int, String); a missing method, denied access or an
            // exception thrown inside the call is caught below and yields false.
            val method = AppOpsManager::class.java.getDeclaredMethod("checkOp", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java)
            val invoke = method.invoke(manager, opCode, Binder.getCallingUid(), context.packageName)
            // Only an Integer result of 0 counts as allowed; any other mode or type gives false.
            if (invoke is Int && invoke == 0) true else false
        } catch (e: Exception) {
            Log.e(tag, Log.getStackTraceString(e))
            false
        }
    }

    override fun isSupported(context: Context): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || checkAppOp(context, 24)
    }

}
