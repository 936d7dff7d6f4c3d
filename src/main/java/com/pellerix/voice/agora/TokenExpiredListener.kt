/*
 * Posts a "token_expired" flag of true on ActivityBus each time the service is called.
 */
package com.pellerix.voice.agora

import com.pellerix.voice.bus.ActivityBus
import lib.ahleen.callback.Callback2
import lib.service.spi.core.annotation.ServiceImpl

@ServiceImpl
class TokenExpiredListener : Callback2 {

    override fun call() {
        ActivityBus.post("token_expired", true)
    }
}
