/*
 * Resolves a section and key to a SettingsStore by asking RemoteConfigManager for the matching
 * ConfigStore and wrapping it. Each typed getter on the wrapper forwards the key and default
 * unchanged, except getString, which replaces a null default.
 */
package remoteconfig.provider

import remoteconfig.settings.ConfigStore
import remoteconfig.settings.RemoteConfigManager
import f.m.feature.api.SettingsStore
import f.m.feature.api.StoreResolver
import lib.service.spi.core.annotation.ServiceImpl

@ServiceImpl
class RemoteConfigProvider : StoreResolver {

    override fun resolve(section: String, key: String): SettingsStore {
        // RemoteConfigManager.getConfigStore runs the appConfig check before it looks up the
        // store, so resolve goes through that same check.
        val configStore = RemoteConfigManager.getConfigStore(section, key)
        return ConfigWrapper(configStore)
    }

    class ConfigWrapper(val store: ConfigStore) : SettingsStore {

        override fun getDouble(key: String, defaultValue: Double): Double {
            return store.getDouble(key, defaultValue)
        }

        override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
            return store.getBoolean(key, defaultValue)
        }

        override fun getInt(key: String, defaultValue: Int): Int {
            return store.getInt(key, defaultValue)
        }

        override fun getLong(key: String, defaultValue: Long): Long {
            return store.getLong(key, defaultValue)
        }

        override fun getString(key: String, defaultValue: String?): String? {
            // ConfigStore.getString takes a non-null default, so a null default becomes an empty
            // string, and this getter never returns null.
            return store.getString(key, defaultValue.orEmpty())
        }
    }
}
