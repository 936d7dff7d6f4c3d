package com.pellerix.voice.startup

import com.pellerix.feature.activation.publish.entity.DidEntity
import com.pellerix.feature.network.publish.config.NetworkConfig
import com.pellerix.voice.BuildConfig
import com.pellerix.voice.R
import com.pellerix.voice.account.EasterEggPreferences
import com.pellerix.voice.net.config.ApiPaths
import com.pellerix.voice.net.config.ServiceHost
import com.tencent.bugly.crashreport.CrashReport
import app.activation.listener.ActivationListener
import app.activation.listener.config.ActivationConfig
import app.activation.listener.config.DidCallback
import f.m.feature.loader.ServiceLocator
import app.network.request.NetworkService
import remoteconfig.settings.RemoteConfigManager
import remoteconfig.settings.RemoteConfigSetting
import app.statistics.model.StatisticsConfig
import app.statistics.model.StatisticsListener
import vector.appContext
import vector.util.getString

/**
 * Registers device activation. The did returned on success becomes the crash-report user id.
 */
private fun initDeviceActivation() {
    val builder = ActivationConfig.Builder()
        .context(appContext)
        .host(ServiceHost.Activation.host)
        .didPath("device/get_did2")
        .installPath("device/install2")
        .signInPath("device/signin2")
        .callback(object : DidCallback<DidEntity> {
            override fun onSuccess(res: DidEntity?) {
                // A null response or a null did leaves the crash-report user id untouched.
                res?.did?.let { CrashReport.setUserId(it) }
            }
            // Errors are ignored, so no user id is set from this call.
            override fun onFailure(ex: Exception?) {}
        })

    // Play builds turn on attribution and referrer with the Kochava key and the DEFAULT channel.
    // Other builds turn both off, enable fallback and send an empty channel.
    if (BuildConfig.GP_VERSION) {
        builder.enableAttribution(true)
            .enableReferrer(true)
            .enableFallback(false)
            .enableLogging(false)
            .kochavaKey(getString(R.string.kochava_key))
            .channel("DEFAULT")
    } else {
        builder.enableAttribution(false)
            .enableReferrer(false)
            .enableFallback(true)
            .enableLogging(false)
            .channel("")
    }

    ServiceLocator.load(ActivationListener::class.java).init(builder.build())
}

/**
 * Call once at startup. Network is set up first, then statistics, device activation and remote
 * config, in this fixed order.
 */
fun initSdk() {
    initNetwork()
    initStatistics()
    initDeviceActivation()
    initRemoteConfig()
}

private fun initNetwork() {
    // These common parameter names are passed to the network layer as ignored keys.
    val ignoredKeys = listOf("uuid", "sign", "network_type")

    val host = ServiceHost.Statistics.host
    val isSilentMode = EasterEggPreferences.isNetworkVerifyEnabled

    // Log reports go to the statistics host on the same logs path that initStatistics uses.
    val config = NetworkConfig.NetworkConfigBuilder("voiceapp")
        .setLogReport( 30, 40,host, ApiPaths.logsPath)
        .setParamProvider(RequestParams())
        .setIgnoredKeys(ignoredKeys)
        .setSilent(isSilentMode)
        .setDebug(false)
        .build()

    ServiceLocator.load(NetworkService::class.java).init(config)
}


private fun initRemoteConfig() {
    // A fetch interval of 21600 seconds is 6 hours.
    val config = RemoteConfigSetting.SettingBuilder(appContext)
        .withServerHost(ServiceHost.RemoteConfig.host)
        .withServerPath("api/appconfig/config/get")
        .withFetchIntervalSeconds(21600)
        .build()
    RemoteConfigManager.init(config)
}

private fun initStatistics() {
    // Shares its host and logs path with the network log report. Uploads are realtime and debug is
    // off.
    val config = StatisticsConfig.StatisticsConfigBuilder()
        .setServerUrl(ServiceHost.Statistics.host)
        .setApiPath(ApiPaths.logsPath)
        .setDebug(false)
        .setRealtime(true)
        .build()
    ServiceLocator.load(StatisticsListener::class.java).onInit(config)
}
