/*
 * Keeps one lazily created ImSession event bus in a companion field. All the public accessors
 * (sharedInstance, bus, eventBus, events and get) return it through getSharedInstance. clear drops
 * the stored instance, so the next call builds a new one.
 */
package com.lib.im.core

import lib.basic.bus.EventBus

/**
 * IM 事件总线单例
 */
class ImSession private constructor() : EventBus() {
    companion object {
        /**
         * 唯一的实例
         */
        private var instance: ImSession? = null

        /**
         * 获取共享实例
         * @return 共享实例
         */
        val sharedInstance: ImSession
            @JvmName("sharedInstance") get() = getSharedInstance()

        fun bus() = getSharedInstance()

        fun eventBus() = getSharedInstance()

        fun events() = getSharedInstance()

        fun get() = getSharedInstance()

        fun getSharedInstance(): ImSession {
            return getOrCreateInstance() ?: ImSession()
        }

        /**
         * 按需初始化实例，并返回该实例。
         * @return 实例
         */
        private fun getOrCreateInstance(): ImSession? {
            if (instance == null) instance = ImSession()
            return instance
        }

        /**
         * 替换实例
         * @param session 新的实例
         */
        private fun replaceInstance(session: ImSession?) {
            instance = session
        }

        /**
         * 清除实例
         */
        fun clear() {
            // Listeners registered on the old instance stay with it; after this call, callers
            // receive a different instance.
            replaceInstance(null)
        }
    }
}
