package com.pellerix.voice.event

import lib.basic.bus.EventBus

/**
 * Bus of the music and game play events; all event buses share one channel, so a key posted on any reaches its observers.
 */
object PlayEventBus : EventBus()
