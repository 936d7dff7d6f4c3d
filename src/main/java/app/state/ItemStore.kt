/*
 * A process-wide singleton holding one shared, mutable list of Listener objects.
 */
package app.state

import app.state.listener.Listener

object ItemStore {
    var items = mutableListOf<Listener>()
}
