/*
 * Forwards analytics calls to the StatsTool set through configure. Until configure runs, every
 * call does nothing because statsTool is null. While debugMode is true, every call except
 * logTagForced returns without reporting.
 */
package vector.stats

import android.content.Context
import java.util.HashMap

object StatsReporter {
    private var statsTool: StatsTool? = null
    private var debugMode: Boolean = false

    /**
     * Can be called again to replace the tool or the debug flag. Later calls use the new values.
     */
    fun configure(statsTool: StatsTool, debugMode: Boolean) {
        this.debugMode = debugMode
        this.statsTool = statsTool
    }

    fun logTag(context: Context, tag: String) {
        if (debugMode) {
            return
        }
        statsTool?.logTag(context, tag)
    }

    fun countTag(context: Context, tag: String) {
        if (debugMode) {
            return
        }
        statsTool?.countTag(context, tag)
    }

    fun logEvent(context: Context, eventId: String) {
        if (debugMode) {
            return
        }
        statsTool?.logEvent(context, eventId)
    }

    fun logEventWithParams(context: Context, eventId: String, map: HashMap<String, String>) {
        if (debugMode) {
            return
        }
        statsTool?.logEventWithParams(context, eventId, map)
    }

    fun logEventOnly(eventId: String) {
        if (debugMode) {
            return
        }
        statsTool?.logEventOnly(eventId)
    }

    // Reported even in debug mode.
    fun logTagForced(context: Context?, tag: String) {
        statsTool?.logTagForced(context, tag)
    }

    fun logTagIfPresent(context: Context?, tag: String) {
        // A null context stops here, so this path never passes a null context to the tool's
        // logTagIfPresent.
        if (debugMode || context == null) {
            return
        }
        statsTool?.logTagIfPresent(context, tag)
    }
}
