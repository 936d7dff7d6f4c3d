package com.lib.im.event

import com.lib.im.core.ImSession

/**
 * The IM connection-status events ("online_type"), as the live room listens to them; they are
 * posted on ImSession.
 */
object ImStatusBus {
    fun getDefault(): ImSession = ImSession.getSharedInstance()
}
