package com.lib.im.event

import androidx.lifecycle.LifecycleOwner
import com.lib.im.core.ImSession

/**
 * The IM connection-status events ("online_type"), as the live room listens to them; they are
 * posted on ImSession.
 */
object ImStatusBus {
    fun getDefault() = this

    fun attach(owner: LifecycleOwner) = Attached(owner)

    class Attached(private val owner: LifecycleOwner) {
        fun onChange(key: String, action: () -> Unit) = ImSession.getSharedInstance().bind(owner).observeEvent(key, action)
    }
}
