/*
 * Receives the section, key and ConfigStore for a registered config listener.
 */
package remoteconfig.settings

interface ConfigCallback {
    fun onConfigResult(section: String, key: String, configStore: ConfigStore)
}
