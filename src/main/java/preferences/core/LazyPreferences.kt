/*
 * Defers creation of the real Preferences store until its first use, and at that moment copies
 * entries from a legacy SharedPreferences into it. The companion holds process-wide state: a
 * factory that must be set before any access, an importing switch passed to the factory, and an
 * application context. Every interface method goes through resolveDelegate. Its first call builds
 * the store via the factory and runs migrateSharedPreferences on it before returning.
 */
package preferences.core

import android.content.SharedPreferences
import android.util.Log
import app.preferences.provider.PreferenceFactory

open class LazyPreferences(private val settings: PreferencesSettings) : Preferences {

    companion object {
        /**
         * While this is null, isEnabled is false and the first store access throws
         * IllegalStateException.
         */
        var factory: PreferenceFactory? = null

        //是否开启导入
        @Volatile
        var importing = false

        /**
         * Affects only stores created afterwards; stores already built keep the importing value
         * read at their creation.
         */
        fun startImporting() {
            importing = true
        }

        /** The application context given at install, so a provider can serve before it. */
        @Volatile
        var appContext: android.content.Context? = null

        fun contextOrNull(): android.content.Context? = appContext

        fun isEnabled(): Boolean = factory != null
    }

    /**
     * Kotlin's default lazy is synchronized, so the factory and migration run once per instance.
     * If the initializer throws, nothing is cached and the next access tries again.
     */
    private val target: Preferences by lazy {
        factory?.createPreferences(settings, importing)?.also {
            migrateSharedPreferences(it)
        } ?: throw IllegalStateException("should call init first")
    }

    override fun getDouble(key: String, defValue: Double): Double {
        return resolveDelegate().getDouble(key, defValue)
    }

    override fun putLong(key: String, value: Long): Boolean {
        return resolveDelegate().putLong(key, value)
    }

    override fun putBoolean(key: String, value: Boolean): Boolean {
        return resolveDelegate().putBoolean(key, value)
    }

    override fun clear(): Boolean {
        return resolveDelegate().clear()
    }

    override fun contains(key: String): Boolean {
        return resolveDelegate().contains(key)
    }

    override fun putDouble(key: String, value: Double): Boolean {
        return resolveDelegate().putDouble(key, value)
    }

    override fun putInt(key: String, value: Int): Boolean {
        return resolveDelegate().putInt(key, value)
    }

    override fun putFloat(key: String, value: Float): Boolean {
        return resolveDelegate().putFloat(key, value)
    }

    override fun putString(key: String, value: String): Boolean {
        return resolveDelegate().putString(key, value)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return resolveDelegate().getBoolean(key, defValue)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return resolveDelegate().getFloat(key, defValue)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return resolveDelegate().getInt(key, defValue)
    }

    override fun getLong(key: String, defValue: Long): Long {
        return resolveDelegate().getLong(key, defValue)
    }

    override fun getString(key: String, defValue: String): String {
        return resolveDelegate().getString(key, defValue)
    }

    override fun edit(flag: Boolean): Editor {
        return resolveDelegate().edit(flag)
    }

    override fun getAllKeys(): Array<String> {
        return resolveDelegate().getAllKeys()
    }

    protected open fun migrateSharedPreferences(preferences: Preferences) {

        // Example: with multiProcess true and importing false, nothing is copied and sharedPref is
        // left set.
        if (settings.multiProcess && importing.not()) {
            // 多进程模式下，仅在开启导入时迁移数据
            return
        }
        settings.sharedPref?.let {
            if (isMigrated(preferences).not()) {
                // A null map ends migration without marking it done or dropping sharedPref.
                val all = it.all ?: return
                val entries = all.entries
                var skipped = false
                for ((key, value) in entries) {
                    when (value) {
                        is Int -> preferences.putInt(key, value)
                        is String -> preferences.putString(key, value)
                        is Boolean -> preferences.putBoolean(key, value)
                        is Long -> preferences.putLong(key, value)
                        is Float -> preferences.putFloat(key, value)
                        is Double -> preferences.putDouble(key, value)
                        else -> {
                            // Values of any other type are not copied, and skipped stops the
                            // legacy store from being cleared below.
                            Log.w("Preferences", "import type error")
                            skipped = true
                        }
                    }
                }
                // The flag is written even when entries were skipped, so isMigrated reports true
                // afterwards and those entries are not retried.
                markMigrated(preferences)
                // apply() writes asynchronously. The legacy store is kept when an entry was not copied.
                if (!skipped) it.edit()?.clear()?.apply()
            }
            // Reached whether or not copying happened in this call, so the legacy reference is
            // dropped once the flag has been checked.
            settings.sharedPref = null
        }
    }

    /**
     * 判断是否已经迁移了数据
     */
    protected open fun isMigrated(preferences: Preferences): Boolean {
        // Reads the flag from the new store, with false when the key is absent.
        return preferences.getBoolean(IMPORTED_FLAG_KEY, false)
    }

    /**
     * 标记从[SharedPreferences]中数据迁移完成
     */
    protected open fun markMigrated(preferences: Preferences) {
        preferences.putBoolean(IMPORTED_FLAG_KEY, true)
    }

    override fun remove(key: String): Boolean {
        return resolveDelegate().remove(key)
    }

    private fun resolveDelegate(): Preferences {
        return target
    }
}
