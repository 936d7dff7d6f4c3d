/*
 * Bus observer that turns a matching message into a country selection for CountryDialog.
 */
package com.pellerix.voice.design.ui.dialog.me

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.model.login.CountryCode
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import vector.ext.ElseBlock

class SelectCountryObserver(private val subscription: BusSubscription, private val key: String, private val dialog: CountryDialog) : Observer<BusMessage> {
    override fun onChanged(message: BusMessage) {
        val lifecycle = subscription.owner.lifecycle
        // Messages are ignored once the owner is destroyed or when the key differs. Data that is
        // not a CountryCode is dropped without dismissing.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED && message.key == key) {
            val data = message.data
            if (data is CountryCode) {
                dialog.onItemClick?.invoke(data)
                dialog.dismiss()
            }
            ElseBlock()
        }
    }
}
