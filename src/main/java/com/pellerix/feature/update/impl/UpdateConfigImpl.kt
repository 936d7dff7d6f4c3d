/*
 * Exposes the update settings of the remote configuration group "update" as UpdateInfo properties.
 * Each getter reads its store on every access and caches nothing, so values follow whatever the
 * store currently holds. The enable flag and the target-version rule come from the "switch" store,
 * and everything else comes from the "config" store. toString gathers the values into one
 * multi-line block labelled with the remote key names.
 */
package com.pellerix.feature.update.impl

import remoteconfig.settings.RemoteConfigManager
import app.update.model.VersionRule
import app.update.api.UpdateInfo

/**
 * [UpdateInfo]UpdateConfigImpl：摘要 使用[RemoteConfigManager]来实现。
 *
 */
class UpdateConfigImpl : UpdateInfo {

    /**
     * These group, store and key names must match the entries in the remote configuration;
     * renaming one makes its getter read a different entry.
     */
    companion object{
        const val GROUP_UPDATE = "update"
        const val NAME_CONFIG = "config"
        const val NAME_SWITCH = "switch"

        const val KEY_ENABLE = "enable"
        const val KEY_VERSION_NAME = "version_name"
        const val KEY_VERSION_CODE = "version_code"
        const val KEY_DESCRIPTION = "description"
        const val KEY_BANNER_URL = "banner_url"
        const val KEY_TITLE = "title"
        const val KEY_DOWNLOAD_URL = "download_url"
        const val KEY_GP_LINK = "gp_link"
        const val KEY_PACKAGE_NAME = "package_name"
        const val KEY_TARGET_VERSION = "target_version"
        const val KEY_FORCE_UPDATE = "force_update"
    }

    override val policy: VersionRule
        get(){
            // Parses the target-version entry into a VersionRule and passes a freshly built
            // VersionRule as the default; the !! throws if getObject still returns null.
            return RemoteConfigManager.getConfigStore(GROUP_UPDATE,NAME_SWITCH).getObject(KEY_TARGET_VERSION, VersionRule::class.java, VersionRule())!!
        }

    override val versionCode: Long
        get(){
            return RemoteConfigManager.getConfigStore(GROUP_UPDATE,NAME_CONFIG).getLong(KEY_VERSION_CODE)
        }

    override val fileName: String
        get(){
            return RemoteConfigManager.getConfigStore(GROUP_UPDATE,NAME_CONFIG).getString(KEY_VERSION_NAME)
        }

    override val downloadUrl: String
        get(){
            return RemoteConfigManager.getConfigStore(GROUP_UPDATE,NAME_CONFIG).getString(KEY_DOWNLOAD_URL)
        }

    override val packageName: String
        get(){
            return RemoteConfigManager.getConfigStore(GROUP_UPDATE,NAME_CONFIG).getString(KEY_PACKAGE_NAME)
        }

    override val title: String
        get(){
            return RemoteConfigManager.getConfigStore(GROUP_UPDATE,NAME_CONFIG).getString(KEY_TITLE)
        }

    override val description: String
        get(){
            return RemoteConfigManager.getConfigStore(GROUP_UPDATE,NAME_CONFIG).getString(KEY_DESCRIPTION)
        }

    override val storeUrl: String
        get(){
            return RemoteConfigManager.getConfigStore(GROUP_UPDATE,NAME_CONFIG).getString(KEY_GP_LINK)
        }

    override val checksum: String?
        get(){
            return RemoteConfigManager.getConfigStore(GROUP_UPDATE,NAME_CONFIG).getString(KEY_BANNER_URL)
        }

    override val isEnabled: Boolean
        get(){
            // The flag is stored as an integer, and only exactly 1 enables updates; 0 or 2, for
            // example, both read as disabled.
            return RemoteConfigManager.getConfigStore(GROUP_UPDATE,NAME_SWITCH).getInt(KEY_ENABLE) == 1
        }

    override val isForce: Boolean
        get(){
            return RemoteConfigManager.getConfigStore(GROUP_UPDATE, NAME_CONFIG).getBoolean(KEY_FORCE_UPDATE)
        }

    /**
     * Every call reads the stores again, once for each of ten properties, and packageName is left
     * out. Labels are the remote keys rather than the property names, e.g. fileName prints as
     * version_name.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("{")
        sb.append("enable=$isEnabled").append("\n")
        sb.append("target_version=$policy").append("\n")
        sb.append("version_name=$fileName").append("\n")
        sb.append("version_code=$versionCode").append("\n")
        sb.append("description=$description").append("\n")
        sb.append("banner_url=$checksum").append("\n")
        sb.append("download_url=$downloadUrl").append("\n")
        sb.append("title=$title").append("\n")
        sb.append("gp_link=$storeUrl").append("\n")
        sb.append("force_update=${isForce}").append("\n")
        sb.append("}")

        return sb.toString()
    }
}
