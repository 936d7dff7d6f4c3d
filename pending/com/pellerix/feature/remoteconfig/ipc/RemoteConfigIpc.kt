package com.pellerix.feature.remoteconfig.ipc

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.ContentValues
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Process
import app.util.task.TaskExecutor
import app.config.ConfigFileIo
import app.config.PeriodicRefresher
import app.config.RemoteConfigManager
import remoteconfig.settings.RemoteConfigSetting
import f.m.feature.loader.EditorHelper
import java.io.File

object RemoteConfigIpc {

    @SuppressLint("StaticFieldLeak")
    private var appHolder: RemoteConfigSetting? = null
    private var updateListener: PeriodicRefresher? = null
    private var observer: ConfigUriObserver = ConfigUriObserver(ConfigFileIo.handler)
    private var cacheFile: File? = null

    /**
     * Lazy because buildUri needs appHolder; touching these before init fails its check.
     */
    private val fetchUpdateUri: Uri by lazy { buildUri(RemoteConfigProvider.FETCH_UPDATE_PATH) }
    private val updateSuccUri: Uri by lazy { buildUri(RemoteConfigProvider.UPDATE_SUCC_PATH) }
    private val updateFailUri: Uri by lazy { buildUri(RemoteConfigProvider.UPDATE_FAIL_PATH) }
    private val resetConfigUri: Uri by lazy { buildUri(RemoteConfigProvider.RESET_CONFIG_PATH) }

    private var observing = false
    private var started = false
    private var inProcessFetch = false

    fun init(setting: RemoteConfigSetting) {
        appHolder = setting
        cacheFile = resolveCacheFile(setting.context)
        // Observers are registered only on the first init; later calls just replace appHolder and
        // cacheFile.
        if (!observing) {
            observing = true
            val resolver = setting.context.contentResolver
            resolver.registerContentObserver(updateSuccUri, true, observer)
            resolver.registerContentObserver(updateFailUri, true, observer)
            resolver.registerContentObserver(resetConfigUri, true, observer)
            // updateListener is non-null here only if enableInProcessFetch ran before init.
            updateListener?.start(setting.fetchIntervalSeconds)
        }
    }

    fun notifyUpdateFailed() {
        val context = appHolder?.context ?: return
        TaskExecutor.submit {
            try {
                // Passing our own observer makes its onChange see selfChange true and return
                // early, so only other processes react.
                context.contentResolver.notifyChange(updateFailUri, observer)
            } catch (e: Exception) {
            }
        }
    }

    fun cacheAndNotifySuccess(data: String) {
        // The payload travels through this shared file, so it is written before the notification
        // goes out.
        cacheFile?.let { ConfigFileIo.writeFile(data, it) }
        val context = appHolder?.context ?: return
        TaskExecutor.submit {
            try {
                context.contentResolver.notifyChange(updateSuccUri, observer)
            } catch (e: Exception) {
            }
        }
    }

    fun resetConfig() {
        // Cleared here directly because this process's observer skips its own notification.
        RemoteConfigManager.clearCache()
        val context = appHolder?.context ?: return
        TaskExecutor.submit {
            try {
                context.contentResolver.notifyChange(resetConfigUri, observer)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Asks the process hosting [RemoteConfigProvider] to fetch; if that fails in the main
     * process, fetches here instead.
     */
    fun requestFetch() {
        if (inProcessFetch) {
            RemoteConfigManager.requestConfig()
            return
        }
        val context = appHolder?.context ?: return
        try {
            context.contentResolver.insert(fetchUpdateUri, ContentValues())
        } catch (e: Exception) {
            // Each failed attempt is recorded as an event before the next fallback.
            EditorHelper.getEditor("config_ipc_exception")
                .put("item_type", "ipc_insert")
                .put("reason", e.toString())
                .commit()
            try {
                context.contentResolver.delete(fetchUpdateUri, null, null)
            } catch (e: Exception) {
                // Only the main process falls back to fetching locally; other processes give up.
                if (isMainProcess(context)) {
                    enableInProcessFetch()
                    RemoteConfigManager.requestConfig()
                }
                EditorHelper.getEditor("config_ipc_exception")
                    .put("item_type", "ipc_delete")
                    .put("reason", e.toString())
                    .commit()
            }
        }
    }

    /** From now on fetches run directly in this process instead of going through the provider. */
    fun enableInProcessFetch() {
        // One-way: started is never reset, so in-process fetch stays on.
        if (started) return
        started = true
        inProcessFetch = true
        val refresher = PeriodicRefresher()
        updateListener = refresher
        // Without init yet, the refresher is started later by init instead.
        appHolder?.let { refresher.start(it.fetchIntervalSeconds) }
    }

    @JvmStatic
    private fun resolveCacheFile(context: Context): File {
        var file: File? = null
        try {
            // Falls back to internal filesDir when external storage gives null or throws.
            file = context.getExternalFilesDir(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val dir = file ?: context.filesDir
        var configDir = File(dir, "config")
        if (!configDir.exists()) configDir.mkdirs()
        // For example <dir>/config/conf_ipc_update_cache.
        return File(configDir, "conf_ipc_update_cache")
    }

    private fun buildUri(path: String): Uri {
        if (appHolder == null) ConfigFileIo.assertValid(true, "please call init first!")
        return Uri.parse("content://${appHolder!!.context.packageName}.RemoteConfigProvider/$path")
    }

    /** Whether the current process is the app's main process. */
    private fun isMainProcess(context: Context): Boolean {
        try {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val pid = Process.myPid()
            val pkg = context.packageName
            // Any exception here, such as a null process list, yields false.
            for (proc in am.runningAppProcesses) {
                // The main process is the one whose name equals the package name.
                if (proc.pid == pid && pkg == proc.processName) return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    class ConfigUriObserver(handler: Handler?) : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            // Ignores notifications this process sent itself.
            if (selfChange) return
            when (uri) {
                updateSuccUri -> TaskExecutor.execute {
                    // Reads the file off the handler thread; a null read applies nothing.
                    cacheFile?.let { ConfigFileIo.readFile(it) }?.let { RemoteConfigManager.applyRemoteConfig(it) }
                }
                updateFailUri -> RemoteConfigManager.onStop()
                resetConfigUri -> RemoteConfigManager.clearCache()
            }
        }
    }
}
