/*
 * Sends every log call to PLog, either under the shared tag "CommonLogTag" or under a caller tag,
 * and sets PLog up in initialize. initialize builds one dispatcher that writes to logcat and to a
 * file under logDirectory, with the thread id added by a formatter. It logs a start banner only on
 * the first call. The many short methods differ only in level, in tag, and in whether a Throwable
 * is passed; several are plain aliases that forward to another method here.
 */
package app.emoji

import f.m.feature.loader.log.LogDispatcher
import f.m.feature.loader.log.PLog
import app.log.printer.FileLogPrinter
import app.log.printer.LogcatPrinter
import vector.AppGlobals
import java.io.File

@Suppress("unused", "DEPRECATION")
object AppLogger {
    /**
     * Public and mutable: setting it back to false makes the next initialize call log the banner
     * again.
     */
    var logConfigured = false
    private const val TAG = "CommonLogTag"
    const val LOG_FILE_NAME = "app.log"
    /**
     * Resolved once, when AppLogger is first used. getExternalFilesDir returns null when shared
     * storage is unavailable; the internal files directory is used then.
     */
    val logDirectory: File? = AppGlobals.getAppContext().getExternalFilesDir(null) ?: AppGlobals.getAppContext().filesDir

    /**
     * The banner is logged at warn level under the tag "log". It uses the time zone's short
     * standard-time name, without daylight saving, and the process id.
     */
    private fun logStartBanner() {
        val timezone = java.util.TimeZone.getDefault()
        val timeStamp = timezone.getDisplayName(false, java.util.TimeZone.SHORT)
        val processId = android.os.Process.myPid()
        val bannerMessage = ">>>>> Start Log, Timezone: $timeStamp Pid:$processId <<<<<"
        PLog.warn("log", bannerMessage)
    }

    fun logDebug(msg: String?) {
        PLog.debug(TAG, msg)
    }

    fun logDebugTagged(tag: String, msg: String?) {
        PLog.debug(tag, msg)
    }

    /**
     * Alias that forwards unchanged to logDebugTagged.
     */
    fun debug(tag: String, msg: String?) = logDebugTagged(tag, msg)

    fun logDebugFormatted(tag: String, msg: String?, vararg agrs: Any?) {
        PLog.debug(tag, msg, agrs)
    }

    /**
     * Untagged form of logDebugFormatted, which uses TAG.
     */
    fun logDebugArgs(msg: String?, vararg agrs: Any?) {
        PLog.debug(TAG, msg, agrs)
    }

    fun logInfo(msg: String) {
        PLog.info(TAG, msg)
    }

    fun logInfoTagged(tag: String, msg: String) {
        PLog.info(tag, msg)
    }

    fun logInfo(tag: String, msg: String) = logInfoTagged(tag, msg)

    fun info(tag: String, msg: String) = logInfoTagged(tag, msg)

    /**
     * info, log and the two-argument logInfo all forward to logInfoTagged, so they log at info
     * level.
     */
    fun log(tag: String, msg: String) = logInfoTagged(tag, msg)

    fun logErrorTagged(tag: String, msg: String, e: Throwable) {
        PLog.errorWithThrowable(tag, msg, e)
    }

    fun e(tag: String, msg: String) {
        PLog.error(tag, msg)
    }

    fun e(msg: String) = e(TAG, msg)

    /**
     * Logs at error level through e(tag, msg), with no Throwable.
     */
    fun thinkInActivityThread(tag: String, msg: String) = e(tag, msg)

    /**
     * Untagged form of logErrorTagged, which uses TAG.
     */
    fun logError(msg: String, e: Throwable) {
        PLog.errorWithThrowable(TAG, msg, e)
    }

    fun logWarning(msg: String) {
        PLog.warn(TAG, msg)
    }

    fun logWarningTagged(tag: String, msg: String) {
        PLog.warn(tag, msg)
    }

    fun initialize(enableEaster: Boolean = false) {
        // With a logDirectory of "/data/x/files", this path becomes "/data/x/files/log/app.log".
        val logFile = File("$logDirectory${File.separator}log", LOG_FILE_NAME)
        // Prefixes each log line with the current thread id
        val threadIdFormatter = object: LogDispatcher.LogFormatter {
            // Appends to the builder it was given and returns that same builder, so no new buffer
            // is made for each line.
            override fun format(builder: StringBuilder): CharSequence {
                val currentTID = Thread.currentThread().id
                builder.append("(tid:$currentTID)")
                return builder
            }
        }

        // A true flag selects level 1, otherwise level 4. Both printers are added to this one
        // dispatcher.
        val dispatcherBuilder = LogDispatcher.DispatcherBuilder()
            .setLevel(if (enableEaster) 1 else 4)
            .addAppender(LogcatPrinter())
            .addAppender(FileLogPrinter(logFile))
            .setFormatter(threadIdFormatter)
        // Every call builds a new dispatcher and passes it to PLog.init, including calls after the
        // first.
        PLog.init(dispatcherBuilder.build())
        // The banner comes after PLog.init so it goes through the new appenders. logConfigured
        // limits it to the first call in the process.
        if (!logConfigured) {
            logConfigured = true
            logStartBanner()
        }
    }

    fun logVerbose(msg: String?) {
        PLog.verbose(TAG, msg)
    }

    fun logVerboseTagged(tag: String, msg: String?) {
        PLog.verbose(tag, msg)
    }
}
