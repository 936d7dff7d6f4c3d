/*
 * Bus observer that closes an InputVerificationCodeActivity when a message arrives with the
 * expected event name and a Boolean payload, and ignores every message once the subscription's
 * lifecycle is destroyed.
 */
package com.pellerix.voice.design.ui.activity.login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import vector.ext.ElseBlock

class LoginSuccessObserver<T>(
    private val owner: BusSubscription,
    private val eventName: String,
    private val activity: InputVerificationCodeActivity,
) : Observer<BusMessage> {

    override fun onChanged(t: BusMessage) {
        val lifecycle: Lifecycle = owner.lifecycleOwner.lifecycle
        val currentState = lifecycle.currentState
        // Messages that arrive after the owner is destroyed are dropped.
        if (currentState == Lifecycle.State.DESTROYED) {
            return
        }
        if (t.event == eventName) {
            val content = t.data
            // Any Boolean closes the screen, false included; null or other payload types do
            // nothing.
            if (null != content && content is Boolean) {
                activity.finish()
            }
            ElseBlock()
        }
    }
}
