/*
 * Forwards setup, fetching, clearing, store lookup and listener registration to RemoteConfigIpc
 * and app.config.RemoteConfigManager. init must come first: clear, fetch and getConfigStore pass
 * appConfig to ConfigFileIo.assertValid with a message asking for init. Fetch callbacks and
 * per-key config listeners are registered and removed directly on the app.config manager.
 */
package remoteconfig.settings

import app.config.ConfigFileIo
import com.pellerix.feature.remoteconfig.ipc.RemoteConfigIpc

object RemoteConfigManager {

    /**
     * Sets up RemoteConfigIpc and then app.config.RemoteConfigManager with the same setting.
     */
    fun init(setting: RemoteConfigSetting) {
        RemoteConfigIpc.init(setting)

        app.config.RemoteConfigManager.init(setting)
    }

    fun clear() {
        // clear, fetch and getConfigStore all check app.config.RemoteConfigManager.appConfig first, and the
        // message asks callers to run init beforehand.
        ConfigFileIo.assertValid(app.config.RemoteConfigManager.appConfig,
                "please call init method first")
        RemoteConfigIpc.resetConfig()
    }

    fun fetch() {
        ConfigFileIo.assertValid(app.config.RemoteConfigManager.appConfig,
                "please call init method first")
        RemoteConfigIpc.requestFetch()
    }

    /**
     * Reads lastUpdateTime straight from the app.config manager, without the init check that
     * clear, fetch and getConfigStore make.
     */
    fun getLastUpdateTime() = app.config.RemoteConfigManager.lastUpdateTime

    fun getConfigStore(
        section: String,
        key: String
    ): ConfigStore {
        ConfigFileIo.assertValid(
            app.config.RemoteConfigManager.appConfig,
            "please call init method first"
        )
        return app.config.RemoteConfigManager.getOrCreateFunctionConfig(section, key)
    }

    /**
     * No init check is made here, so a callback can be registered before init runs.
     */
    fun addCallback(callback: BooleanCallback) {
        app.config.RemoteConfigManager.addFetchListener(callback)
    }

    fun removeCallback(callback: BooleanCallback) {
        app.config.RemoteConfigManager.removeFetchListener(callback)
    }

    /**
     * Registration is keyed by section and key; the remove call passes the same section, key and
     * callback.
     */
    fun addConfigListener(section: String, key: String, callback: ConfigCallback) {
        app.config.RemoteConfigManager.addFunctionUpdateListener(section, key, callback)
    }

    fun removeConfigListener(section: String, key: String, callback: ConfigCallback) {
        app.config.RemoteConfigManager.removeFunctionUpdateListener(section, key, callback)
    }


}
