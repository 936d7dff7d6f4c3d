/*
 * Receives a boolean result; RemoteConfigManager registers these as fetch listeners.
 */
package remoteconfig.settings

interface BooleanCallback {
    fun onResult(result: Boolean)
}
