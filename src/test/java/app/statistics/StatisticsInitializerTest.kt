package app.statistics

import android.os.Looper
import app.analytics.AnalyticsEvent
import app.statistics.model.StatisticsListener
import backend.BackendServer
import f.m.feature.loader.ServiceLocator
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Events sent through AnalyticsEvent reach the stand-in's log host, their fields as the app wrote them. */
@RunWith(RobolectricTestRunner::class)
class StatisticsInitializerTest {

    @Test
    fun sentEventsReachTheLogHost() {
        // App's start (SdkInitializer's initStatistics) has set statistics up
        val server = BackendServer.start()
        val statistics = ServiceLocator.load(StatisticsListener::class.java)

        AnalyticsEvent("wallet_open").send()
        AnalyticsEvent("click_pay").putParams(mapOf("orderid" to "coin_100"))
        statistics.flush()

        for (i in 0 until 400) {
            val logs = server.logs().toString()
            if (logs.contains("action=wallet_open") && logs.contains("orderid=coin_100")) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        val logs = server.logs().toString()
        assertTrue(logs, logs.contains("action=wallet_open") && logs.contains("orderid=coin_100"))
    }
}

