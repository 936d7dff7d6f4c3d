/*
 * Declares a process-wide singleton bus that takes all its behavior from BusProvider.
 */
package com.pellerix.voice.bus

import lib.basic.bus.BusProvider

object ActivityBus : BusProvider()
