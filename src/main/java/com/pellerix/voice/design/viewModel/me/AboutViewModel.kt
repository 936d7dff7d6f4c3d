/*
 * Shows a hidden debug panel. Taps go to a multi-tap detector, and when it fires a debug request
 * runs. On success the view model saves the enabled preference, posts it on the activity bus,
 * flips state to true, and fills infoText with the device and user ids. onResume refills those ids
 * whenever state is already true.
 */
package com.pellerix.voice.design.viewModel.me

import androidx.lifecycle.viewModelScope
import app.NullableString
import app.ObservableBoolean
import app.emoji.AppLogger
import core.sdk.app.feature.api.DeviceInfo
import lib.service.spi.core.ServiceManager
import com.pellerix.voice.account.EasterEggPreferences
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.debug.DebugRepo
import com.pellerix.voice.debug.MultiTapDetector
import kotlinx.coroutines.launch
import vector.viewmodel.BaseViewModel
class AboutViewModel : BaseViewModel() {

    /**
     * Lazy, so the saved preference is only read on first access to state.
     */
    private val stateLazy = lazy { ObservableBoolean(EasterEggPreferences.isEasterEggEnabled) }
    val state by stateLazy

    val infoText = NullableString("")

    private val debugSwitch = DebugRepo()
    private val debugPoller = MultiTapDetector(
        onTrigger = {
            if (!easterEggEnabled && !state.valueOrFalse()) {
                onEasterEggEnabled()
            }
        }
    )

    // true while a debug request is running
    private var easterEggEnabled = false

    override fun onResume() {
        if (state.valueOrFalse()) {
            loadDeviceInfo()
        }
    }

    fun stopDebugPolling() = debugPoller.onTap()

    private fun onEasterEggEnabled() {
        // This is set before launching so repeated triggers during the request are dropped. It is
        // cleared again after the request, whether it succeeded or failed.
        easterEggEnabled = true
        viewModelScope.launch {
            runCatching {
                // A false result changes nothing and logs nothing.
                if (debugSwitch.debugRequest()) {
                    AppLogger.logVerbose("debug enabled success")
                    loadDeviceInfo()
                    enableEasterEgg()
                }
            }.onFailure {
                AppLogger.logInfo("debug enabled failed: $it")
            }
            easterEggEnabled = false
        }
    }

    private fun enableEasterEgg() {
        EasterEggPreferences.setEasterEggEnabled(true)
        ActivityBus.bus.post("easter_egg", true)
        state.value = true
        AppLogger.initialize(true)
    }

    private fun loadDeviceInfo() {
        val did = ServiceManager.getService(DeviceInfo::class.java).getDid()
        // With no signed-in user, the uid shows as empty.
        val uid = UserPreferences.user?.userId.orEmpty()
        infoText.value = "did: $did\nuid: $uid"
    }
}
