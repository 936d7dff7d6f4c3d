/*
 * Defines the analytics backend that StatsReporter delegates to. Implementations of logTagForced
 * and logTagIfPresent take a nullable context, and logEventOnly receives no context at all.
 */
package vector.stats

import android.content.Context
import java.util.HashMap

interface StatsTool {
    fun logTagForced(context: Context?, tag: String)
    fun logTag(context: Context, tag: String)
    fun logTagIfPresent(context: Context?, tag: String)
    fun countTag(context: Context, tag: String)
    fun logEvent(context: Context, eventId: String)
    fun logEventWithParams(context: Context, eventId: String, map: HashMap<String, String>)
    fun logEventOnly(eventId: String)
}
