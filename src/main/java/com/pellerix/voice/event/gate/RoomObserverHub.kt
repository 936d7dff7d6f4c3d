package com.pellerix.voice.event.gate

import vector.design.ui.activity.SimpleActivityEx

/**
 * Description: 负责事件分发与更新
 *
 */
interface RoomObserverHub {

    /**
     * 将 `Activity` 作为观察者加入
     */
    fun bindActivity(id: String, act: SimpleActivityEx)

    /**
     * 添加观察者, 用于接收指定房间的推送事件
     */
    fun addObserver(id: String, observer: RoomObserver)

    /**
     * 添加观察者, 用于接收指定房间的推送事件
     */
    fun addObservers(id: String, vararg observer: RoomObserver)

    /**
     * 获取指定房间的所有观察者
     */
    fun getObservers(id: String): List<RoomObserver>?

    /**
     * 删除指定房间的所有观察者
     */
    fun removeObservers(id: String)

    /**
     * 删除所有观察者
     */
    fun clearObservers()

    /**
     * 将事件分发给指定房间的所有观察者
     */
    fun notifyEvent(id: String, eventId: Int, vararg extra: Any?)
}
