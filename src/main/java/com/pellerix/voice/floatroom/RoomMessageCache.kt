/*
 * Holds process-wide room state: up to 1000 recent messages keyed by timestamp in an LruCache, the
 * latest mic item list and the latest users update notice. Callers store with put2 and the
 * setters, read through messages and the getters, and reset all three with clear.
 */
package com.pellerix.voice.floatroom

import android.util.LruCache
import app.emoji.AppLogger
import com.pellerix.main.proto.PbMic
import com.pellerix.main.proto.PbPush
import com.pellerix.voice.model.live.PsmMessageDetail
import vector.ext.forEachKeyValue

/**
 * 房间消息本地缓存
 */
object RoomMessageCache {
    private const val tag = "RoomMessageCache"
    /**
     * Once 1000 entries are held, adding a new timestamp evicts the least recently used one; a
     * repeated timestamp replaces the earlier message.
     */
    private val cacheLazy: LruCache<Long, PsmMessageDetail> by lazy {
        LruCache<Long, PsmMessageDetail>(1000)
    }
    private var micItems: MutableList<PbMic.PbMicItem>? = null
    private var usersUpdateNotice: PbPush.PbRoomUsersUpdateNotice? = null
    /**
     * Each read copies a fresh snapshot, which lists entries from least to most recently accessed.
     */
    val messages: List<PsmMessageDetail>
        get() {
            val data: MutableList<PsmMessageDetail> = ArrayList()
            val tempCache: Map<Long, PsmMessageDetail> = cacheLazy.snapshot()
            tempCache.forEachKeyValue { _, v ->
                data.add(v)
            }
            return data
        }

    fun getUsersUpdateNotice(): PbPush.PbRoomUsersUpdateNotice? {
        return usersUpdateNotice
    }

    /**
     * 设置房间用户更新通知
     */
    fun setUsersUpdateNotice(data: PbPush.PbRoomUsersUpdateNotice?) {
        usersUpdateNotice = data
    }

    /**
     * 添加麦位
     */
    fun setMicItems(data: List<PbMic.PbMicItem>?) {
        if (data != null) {
            // Null is ignored and the previous list stays; otherwise a mutable copy is stored.
            micItems = data.toMutableList()
        }
    }

    fun getMicItems() = micItems

    /**
     * 添加消息实际处理的入口
     */
    fun put2(ts:Long? = null,detail: PsmMessageDetail?) {
        AppLogger.logInfoTagged(tag, "RoomMessageCache put data")
        if (detail == null) return
        // Without a timestamp the current time is used, so two such puts in the same millisecond
        // keep only the second.
        cacheLazy.put(ts ?: System.currentTimeMillis(), detail)
    }

    /**
     * 清除保留的数据
     */
    fun clear() {
        AppLogger.logInfoTagged(tag, "RoomMessageCache clear")
        cacheLazy.evictAll()
        micItems?.let {
            (it as MutableList<PbMic.PbMicItem>).clear()
        }
        micItems = null
        usersUpdateNotice = null
    }
}
