package com.pellerix.voice.event

import lib.basic.bus.EventBus

/**
 * Bus of the live room view events (clicks, send, keyboard); all event buses share one channel, so a key posted on any reaches its observers.
 */
object LiveEventBus : EventBus()
