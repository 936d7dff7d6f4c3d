/*
 * Keeps two on/off switches: easter egg, off by default, and network verify, on by default.
 * Although the object names its own store "sp_egg", every read and write goes through
 * AppPreferences rather than this object's own methods.
 */
package com.pellerix.voice.account

import app.emoji.BaseSp

object EasterEggPreferences:BaseSp() {

    private const val EASTER_EGG = "easter_egg"
    private const val NETWORK_VERIFY = "network_verify"

    val isEasterEggEnabled: Boolean
        get() = AppPreferences.getBoolean(EASTER_EGG, false)!!

    val isNetworkVerifyEnabled: Boolean
        get() = AppPreferences.getBoolean(NETWORK_VERIFY, true)!!

    fun setEasterEggEnabled(enabled: Boolean): Boolean {
        return AppPreferences.put(EASTER_EGG, enabled)
    }

    fun setNetworkVerifyEnabled(verify: Boolean): Boolean {
        return AppPreferences.put(NETWORK_VERIFY, verify)
    }

    override fun getSpName(): String="sp_egg"
    override fun isMultiProcess(): Boolean =false
}
