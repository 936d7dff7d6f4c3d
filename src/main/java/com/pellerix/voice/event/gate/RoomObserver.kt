package com.pellerix.voice.event.gate

import vector.design.ui.activity.SimpleActivityEx

/**
 * Description: 观察者: 事件接受
 *
 */
interface RoomObserver {
    /**
     * @param eventId 事件 ID
     */
    fun onRoomEvent(eventId: Int, vararg extra: Any?)

    /**
     * @param act 请求插件功能的 `Activity`
     */
    fun onActivityAttached(act: SimpleActivityEx)
}
