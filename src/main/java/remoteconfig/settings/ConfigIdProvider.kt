/*
 * Supplies a configuration identifier; RemoteConfigSetting falls back to AppSignature otherwise.
 */
package remoteconfig.settings

interface ConfigIdProvider {
    fun getIdentifier(): String
}
