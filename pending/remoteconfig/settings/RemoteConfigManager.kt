package remoteconfig.settings

import app.config.ConfigFileIo
import app.config.RemoteConfigManager as RemoteConfigCore
import com.pellerix.feature.remoteconfig.ipc.RemoteConfigIpc

object RemoteConfigManager {

    /**
     * Sets up RemoteConfigIpc and then RemoteConfigCore with the same setting.
     */
    fun init(setting: RemoteConfigSetting) {
        RemoteConfigIpc.init(setting)

        RemoteConfigCore.init(setting)
    }

    fun clear() {
        // clear, fetch and getConfigStore all check RemoteConfigCore.appConfig first, and the
        // message asks callers to run init beforehand.
        ConfigFileIo.assertValid(RemoteConfigCore.appConfig,
                "please call init method first")
        RemoteConfigIpc.resetConfig()
    }

    fun fetch() {
        ConfigFileIo.assertValid(RemoteConfigCore.appConfig,
                "please call init method first")
        RemoteConfigIpc.requestFetch()
    }

    fun getLastUpdateTime() = RemoteConfigCore.lastUpdateTime

    fun getConfigStore(
        section: String,
        key: String
    ): ConfigStore {
        ConfigFileIo.assertValid(
            RemoteConfigCore.appConfig,
            "please call init method first"
        )
        return RemoteConfigCore.getOrCreateFunctionConfig(section, key)
    }

    /**
     * Callback and listener registration runs no init check.
     */
    fun addCallback(callback: BooleanCallback) {
        RemoteConfigCore.addFetchListener(callback)
    }

    fun removeCallback(callback: BooleanCallback) {
        RemoteConfigCore.removeFetchListener(callback)
    }

    fun addConfigListener(section: String, key: String, callback: ConfigCallback) {
        RemoteConfigCore.addFunctionUpdateListener(section, key, callback)
    }

    fun removeConfigListener(section: String, key: String, callback: ConfigCallback) {
        RemoteConfigCore.removeFunctionUpdateListener(section, key, callback)
    }


}
