package com.lib.im.event

import com.lib.im.core.ImBus

/**
 * The IM and RTC event bus under the name the live room uses: ImBus.
 */
typealias ImEventBus = ImBus
