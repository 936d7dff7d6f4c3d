/*
 * Sets up Umeng analytics and hands out AnalyticsEvent instances. init turns SDK logging on only
 * when debug is true, initializes for phone devices with the given key and channel, enables
 * automatic page collection and records the start time in milliseconds.
 */
package app.analytics

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

object AnalyticsManager {

    /**
     * Stays 0 until init runs.
     */
    var startTime = 0L

    fun createEvent(event: String): AnalyticsEvent {
        return AnalyticsEvent(event)
    }

    fun init(context: Context, debug: Boolean, key: String, channel: String) {
        //set enabled logEnabled
        UMConfigure.setLogEnabled(debug)
        UMConfigure.init(
            context,
            key,
            channel,
            UMConfigure.DEVICE_TYPE_PHONE, ""
        );
        //only collection activity
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        startTime = System.currentTimeMillis()
    }
}
