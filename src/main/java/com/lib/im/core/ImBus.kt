/*
 * Declares ImBus as a singleton that inherits all of BusProvider's behaviour.
 */
package com.lib.im.core

import lib.basic.bus.BusProvider

object ImBus : BusProvider()
