/*
 * A second singleton BusProvider, a separate instance from ActivityBus.
 */
package com.pellerix.voice.bus

import lib.basic.bus.BusProvider

object ServiceBus : BusProvider()
