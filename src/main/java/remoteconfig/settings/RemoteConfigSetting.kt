/*
 * Holds the settings used to initialize remote configuration: application context, server host and
 * path, fetch interval and an identifier provider. Instances come only from SettingBuilder.build,
 * which hands the builder to the private constructor. The init block checks host, path and
 * interval with ConfigFileIo.assertValid, then copies the builder's values.
 */
package remoteconfig.settings

import android.content.Context
import app.config.AppSignature
import app.config.ConfigFileIo

class RemoteConfigSetting private constructor(builder: SettingBuilder) {

    val context: Context

    var serverHost: String?

    var serverPath: String?

    val fetchIntervalSeconds: Long

    var configId: ConfigIdProvider

    init {

        // All three checks run before any field is assigned.
        ConfigFileIo.assertValid(builder.serverHost.isNullOrEmpty(), "serverHost can't empty!")
        ConfigFileIo.assertValid(builder.serverPath.isNullOrEmpty(), "serverPath can't empty!")
        ConfigFileIo.assertValid(builder.fetchIntervalSeconds <= 0, "ConfigSetting fetchIntervalInSeconds need > 0")

        // The application context is stored instead of the builder's context, so a short-lived
        // context such as an Activity is not held.
        context = builder.context.applicationContext
        serverHost = builder.serverHost
        serverPath = builder.serverPath
        fetchIntervalSeconds = builder.fetchIntervalSeconds
        // Without withConfigId, an AppSignature built from the application context supplies the
        // identifier.
        configId = builder.configId ?: AppSignature(context)
    }

    class SettingBuilder(val context: Context) {

        var serverHost: String? = null

        var serverPath: String? = null

        /**
         * Defaults to 1800 seconds, thirty minutes.
         */
        var fetchIntervalSeconds: Long = 30 * 60

        var configId: ConfigIdProvider? = null

        var debugMode = false

        fun build(): RemoteConfigSetting {
            return RemoteConfigSetting(this)
        }

        fun withServerHost(serverHost: String): SettingBuilder {
            this.serverHost = serverHost
            return this
        }

        fun withServerPath(serverPath: String): SettingBuilder {
            this.serverPath = serverPath
            return this
        }

        fun withFetchIntervalSeconds(fetchIntervalInSecond: Long): SettingBuilder {
            this.fetchIntervalSeconds = fetchIntervalInSecond
            return this
        }

        fun withConfigId(configId: ConfigIdProvider): SettingBuilder {
            this.configId = configId
            return this
        }


    }
}
