package app.statistics

import android.os.Looper
import app.analytics.AnalyticsEvent
import app.network.NetworkManager
import app.preferences.init.PreferenceInitializer
import app.preferences.provider.MultiProcessPreferenceProvider
import app.statistics.model.StatisticsConfig
import app.statistics.model.StatisticsListener
import app.util.AppEnv
import backend.BackendServer
import com.pellerix.feature.network.publish.config.NetworkConfig
import com.pellerix.voice.net.ApiFactoryTest
import com.pellerix.voice.net.config.ApiPaths
import com.pellerix.voice.net.config.ServiceHost
import f.m.feature.loader.ServiceLocator
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Events sent through AnalyticsEvent reach the stand-in's log host, their fields as the app wrote them. */
@RunWith(RobolectricTestRunner::class)
class StatisticsInitializerTest {

    @Test
    fun sentEventsReachTheLogHost() {
        val app = RuntimeEnvironment.getApplication()
        vector.appContext = app
        AppEnv.init(app, false)
        PreferenceInitializer.install(app, MultiProcessPreferenceProvider())
        val server = BackendServer.start()
        NetworkManager().init(NetworkConfig.NetworkConfigBuilder("voiceapp").setParamProvider(ApiFactoryTest.params).build())
        // as SdkInitializer's initStatistics sets it up
        val statistics = ServiceLocator.load(StatisticsListener::class.java)
        if (!StatisticsManager.isInitialized()) {
            statistics.onInit(StatisticsConfig.StatisticsConfigBuilder()
                .setServerUrl(ServiceHost.Statistics.host).setApiPath(ApiPaths.logsPath)
                .setDebug(false).setRealtime(true).build())
        }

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

