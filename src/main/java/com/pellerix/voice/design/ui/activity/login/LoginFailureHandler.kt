/*
 * Forwards a login error to the app bus as a login_failure event and serves as an error callback.
 */
package com.pellerix.voice.design.ui.activity.login

import com.pellerix.voice.bus.ActivityBus
import eth.model.ErrorInfo2

internal object LoginFailureHandler : (ErrorInfo2) -> Unit {
    override fun invoke(error: ErrorInfo2) {
        ActivityBus.AppBus.postError("login_failure", error)
    }
}
