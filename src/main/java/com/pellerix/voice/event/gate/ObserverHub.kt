/*
 * Keeps a map from a string id to an ordered list of RoomObserver instances and fans calls out to
 * them. Events and activity attachment reach each observer under that id in the order it was
 * added. Lists are created on first add, and unknown or removed ids make notify and bind do
 * nothing.
 */
package com.pellerix.voice.event.gate

import vector.design.ui.activity.SimpleActivityEx

open class ObserverHub : RoomObserverHub {
    private val observersById = HashMap<String, MutableList<RoomObserver>?>()

    override fun notifyEvent(id: String, eventId: Int, vararg extra: Any?) {
        // Ids that were never added, or were removed by removeObservers, have no list, so the
        // event is silently dropped.
        val observers = observersById[id] ?: return
        for (listener in observers) {
            listener.onRoomEvent(eventId, *extra)
        }
    }

    override fun addObserver(id: String, observer: RoomObserver) {
        if (observersById[id] == null) {
            val observers: MutableList<RoomObserver> = ArrayList()
            observersById[id] = observers
        }
        observersById[id]?.add(observer)
    }

    override fun bindActivity(id: String, act: SimpleActivityEx) {
        val observers = observersById[id]
        if (observers != null) {
            for (observer in observers) {
                observer.onActivityAttached(act)
            }
        }
    }

    override fun removeObservers(id: String) {
        observersById[id]?.clear()
        // The key stays in the map with a null value, and the next add creates a fresh list for
        // it.
        observersById[id] = null
    }

    override fun addObservers(id: String, vararg observer: RoomObserver) {
        if (observersById[id] == null) {
            val observers: MutableList<RoomObserver> = ArrayList()
            observersById[id] = observers
        }
        observersById[id]?.addAll(observer)
    }

    override fun getObservers(id: String): List<RoomObserver>? {
        return observersById[id]
    }

    override fun clearObservers() {
        observersById.clear()
    }


}
