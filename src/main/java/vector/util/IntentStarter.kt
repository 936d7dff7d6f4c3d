/*
 * Starts activities either from the application context or from a caller-supplied host, first
 * merging any number of Bundles into the intent's extras. The Class and KClass entry points build
 * an explicit Intent against AppGlobals.appContext and pass it to startIntent, startFromHost or
 * startForResult, and each of these calls putExtras before launching. Launches through a
 * non-activity context add FLAG_ACTIVITY_NEW_TASK, because such a context has no task of its own
 * to join. Result launches accept only Activity or Fragment hosts.
 */
package vector.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.JvmStatic
import kotlin.reflect.KClass
import vector.AppGlobals

@Suppress("unused")
object IntentStarter {

    /**
     * 启动指定 [Class] 的 Activity。
     *
     * 若传入一个或多个 [Bundle]，将依次写入到 Intent extras 中（后者会覆盖前者同名 key）。
     *
     * @param clz 目标 Activity 类
     * @param args 可选的附加数据（可传 0 个）
     */
    @JvmStatic
    fun startClass(clz: Class<*>, vararg args: Bundle?) {
        // The application context here only supplies the package for the explicit component, so
        // clz must be an activity this app can resolve.
        val mainIntent = Intent(AppGlobals.appContext, clz)
        startIntent(mainIntent, *args)
    }

    /**
     * Delegates to startForResult, so the host-type rules and the exception there apply here too.
     */
    @JvmStatic
    fun startClassForResult(host: Any?, clz: Class<*>, requestCode: Int, vararg args: Bundle?) {
        val mainIntent = Intent(AppGlobals.appContext, clz)
        startForResult(host, mainIntent, requestCode, *args)
    }

    @JvmStatic
    fun startIntent(mainIntent: Intent, vararg args: Bundle?) {
        putExtras(mainIntent, *args)

        // Required because the launch goes through the application context rather than an
        // Activity.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppGlobals.appContext.startActivity(mainIntent)
    }

    /**
     * 将多个 [Bundle] 的内容写入到同一个 [Intent] extras 中。
     *
     * @param intent 目标 Intent
     * @param args 可选数据列表
     */
    fun putExtras(intent: Intent, vararg args: Bundle?) {
        if (args.isNotEmpty()) {
            args.forEach { intent.putExtras(it) }
        }
    }

    /**
     * 通过 host 上下文启动 Intent（自动处理 FLAG_ACTIVITY_NEW_TASK）。
     */
    fun startFromHost(host: Any?, intent: Intent, vararg args: Bundle?) {
        putExtras(intent, *args)
        // Activity must be tested before Context because every Activity is also a Context.
        // Fragment is not a Context and gets its own branch. Neither of these branches adds the
        // new-task flag.
        when (host) {
            is Activity -> host.startActivity(intent)
            is Fragment -> host.startActivity(intent)
            is Context -> {
                // Covers application or service contexts, which cannot start an activity without a
                // new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                host.startActivity(intent)
            }
            else -> {
                // A null host or any unrecognised object falls back to the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                AppGlobals.appContext.startActivity(intent)
            }
        }
    }

    fun startKClass(clz: KClass<*>, vararg args: Bundle?) {
        val mainIntent = Intent(AppGlobals.appContext, clz.java)
        startIntent(mainIntent, *args)
    }

    /**
     * The intent is always built against the application context; only the object that launches it
     * depends on host.
     */
    fun startKClassFromHost(host: Any?, clz: KClass<*>, vararg args: Bundle?) {
        startFromHost(host, Intent(AppGlobals.appContext, clz.java), *args)
    }

    fun startKClassForResult(host: Any?, clz: KClass<*>, requestCode: Int, vararg args: Bundle?) {
        startClassForResult(host, clz.java, requestCode, *args)
    }

    /**
     * 通过 host 上下文启动并获取结果。
     *
     * 支持宿主为 [Activity] 或 [Fragment]；二者均走各自的 startActivityForResult，其他宿主抛出 [IllegalArgumentException]。
     */
    fun startForResult(host: Any?, intent: Intent, requestCode: Int, vararg args: Bundle?) {
        // Extras are merged before the host check, so the caller's intent is already modified when
        // the exception is thrown.
        putExtras(intent, *args)
        when (host) {
            is Activity -> host.startActivityForResult(intent, requestCode)
            is Fragment -> host.startActivityForResult(intent, requestCode)
            else -> throw IllegalArgumentException("host can only be activity or fragment")
        }
    }
}
