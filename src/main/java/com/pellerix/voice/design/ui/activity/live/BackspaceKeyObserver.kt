/*
 * Turns a Boolean message under this observer's tag into a backspace key press on the activity's
 * input field. Messages that arrive after the subscription owner is destroyed are dropped.
 */
package com.pellerix.voice.design.ui.activity.live

import android.view.KeyEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import vector.ext.ElseBlock

class BackspaceKeyObserver<T>(
    private val subscription: BusSubscription,
    private val tag: String,
    private val activity: LiveRoomActivity,
) : Observer<BusMessage> {
    override fun onChanged(message: BusMessage) {
        if (subscription.owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            if (message.key == tag) {
                // Only the payload type is checked, so false deletes a character just as true
                // does. A single ACTION_DOWN event with KEYCODE_DEL is dispatched.
                message?.value?.also { when (it) { is Boolean -> { activity.inputEt.dispatchKeyEvent(
                                KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL),
                            ) } } }
                ElseBlock()
            }
        }
    }
}
