package com.lib.im.model

import androidx.databinding.BaseObservable

/**
 * 描述: 即时通讯消息实体类
 */

class ChatMessage : BaseObservable() {
    /** 消息类型 - 用于显示符合类型的布局 */
    var type: Int = 3

    /** 本地(消息)ID */
    var localId: Int? = null

    /** 消息来源ID - 发起消息的ID */
    var userId: String = ""

    /** 目标ID */
    var targetId: String = ""

    /** 消息时间 */
    var time: Long? = null
        set(value) {
            field = value
            // notifyChange refreshes every binding on this object, since no single property ID is
            // given.
            notifyChange()
        }

    /** 消息体 */
    var content: String = ""
        set(value) {
            field = value
            notifyChange()
        }

    /** 消息摘要 */
    var summary: String = ""

    /** 消息状态 */
    var status: Int = STATUS_SENDING

    /** 扩展字段 */
    var extra: String = ""

    /** 列表位置 */
    var position: Int = -1

    /** 发送进度 - [UI] */
    var progress: Int = 0
        set(value) {
            field = value
            // Each progress update triggers a full rebind of all bound properties.
            notifyChange()
        }

    /** 是否已发送 - [UI] */
    var isSent: Boolean = false

    /** 是否被选中 - [UI] */
    var isSelected: Boolean = false
        set(value) {
            // The row binding sets it while binding: only a change may ask for another bind.
            if (field == value) return
            field = value
            notifyChange()
        }

    /**
     * position starts at -1, which matches neither POSITION_LEFT nor POSITION_RIGHT until
     * assigned.
     */
    companion object {
        /** 消息状态 - 发送中 */
        const val STATUS_SENDING = 0

        /** 消息状态 - 已发送(成功) */
        const val STATUS_SENT = 1

        /** 消息状态 - 发送失败 */
        const val STATUS_FAILED = 2

        /** 消息状态 - 已阅读(同接收) */
        const val STATUS_READ = 3


        /** 消息列表位置 - 左侧(*固定) */
        const val POSITION_LEFT = 0

        /** 消息列表位置 - 右侧(*固定) */
        const val POSITION_RIGHT = 1
    }
}
