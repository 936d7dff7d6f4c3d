package vector.ext

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * The name of the process this code runs in, or null when the system does not tell it.
 */
fun defaultProcessName(context: Context): String? {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    val pid = Process.myPid()
    val processes: List<ActivityManager.RunningAppProcessInfo>? = manager?.runningAppProcesses
    processes?.forEach { info -> if (info.pid == pid) return info.processName }
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null
}
