package com.pellerix.voice.event

import lib.basic.bus.EventBus

/**
 * Bus of the live room screen events; all event buses share one channel, so a key posted on any reaches its observers.
 */
object RoomEventBus : EventBus()
