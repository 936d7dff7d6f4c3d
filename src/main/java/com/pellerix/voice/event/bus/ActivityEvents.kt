package com.pellerix.voice.event.bus

import androidx.lifecycle.LifecycleOwner
import com.pellerix.voice.bus.ActivityBus
import lib.basic.bus.BusSubscription

/** The activity bus as seen by [owner]: its messages while [owner] lives. */
fun eventBus(owner: LifecycleOwner): BusSubscription = ActivityBus.subscribe(owner)

/** Posts this key with [value] on the activity bus. */
fun String.postEvent(value: Any?) = ActivityBus.post(this, value)
