/*
 * Keeps one shared ObserverHub and forwards each call to it, keyed by a room's vmId, so any code
 * can register, replace, find, notify or unregister a room's observers without holding the hub
 * itself.
 */
package com.pellerix.voice.event.gate

import vector.design.ui.activity.SimpleActivityEx

object RoomObserverRegistry {

    val registry = ObserverHub()

    fun register(vmId: String, observer: RoomObserver) {
        registry.addObserver(vmId, observer)
    }

    fun replaceObservers(vmId: String, vararg observers: RoomObserver) {
        // Removes this room's observers first, so observers registered earlier are not kept next to the given ones.
        registry.removeObservers(vmId)
        registry.addObservers(vmId, *observers)
    }

    fun clear() {
        registry.clearObservers()
    }

    /**
     * 解绑room相关的实现类
     */
    fun unregister(vmId: String) {
        registry.removeObservers(vmId)
    }

    /**
     * 获取指定类型的实现类，有多个时取最后一个
     */
    inline fun <reified T : RoomObserver> findObserver(vmId: String): T? {
        // Because T is reified, the is-check and the cast use the real type; null comes back both
        // when the hub has no list for vmId and when nothing in that list is a T.
        return registry.getObservers(vmId)?.lastOrNull { it is T } as T?
    }

    /**
     * 发出事件通知
     */
    fun dispatch(vmId: String, eventId: Int, vararg extra: Any?) {
        registry.notifyEvent(vmId, eventId, *extra)
    }

    /**
     * 关联Activity
     */
    fun bindActivity(vmId: String, act: SimpleActivityEx) {
        registry.bindActivity(vmId, act)
    }




}
