/*
 * Drives the shark room game. Every method calls RoomGameApi.operateRoomGame2 with the game fixed
 * to shark and a per-method action string, then returns the resulting RoomGameInfo Flow.
 * startSharkGame sends a participant and no gameId, while chooseSharkItem and luckChoose both
 * require a gameId.
 */
package com.pellerix.voice.room.game

import com.pellerix.voice.model.live.RoomGameInfo
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.RoomGameApi
import kotlinx.coroutines.flow.Flow

/**
 * @desc 鲨鱼游戏操作
 */
class SharkGame {

    /**
     * 选择位置
     */
    fun chooseSharkItem(roomId: String, gameId: String, position: Int): Flow<RoomGameInfo> {
        return ApiFactory.create(
            RoomGameApi::class.java, true
        ).operateRoomGame2(
            roomId, GAME_SHARK, ACT_CHOOSE, gameId,
            position = position
        )
    }

    /**
     * 随机选择
     */
    fun luckChoose(roomId: String, gameId: String): Flow<RoomGameInfo> {
        return ApiFactory.create(
            RoomGameApi::class.java, true
        ).operateRoomGame2(roomId, GAME_SHARK, ACT_LUCK_CHOOSE, gameId)
    }

    /**
     * 开始游戏
     */
    fun startSharkGame(roomId: String, participant: String): Flow<RoomGameInfo> {
        // participant has to be named because the fourth positional parameter, gameId, is skipped
        // here.
        return ApiFactory.create(
            RoomGameApi::class.java, true
        ).operateRoomGame2(roomId, GAME_SHARK, ACT_START, participant = participant)
    }

    companion object {
        private const val GAME_SHARK = "shark"
        private const val ACT_START: String = "start"
        private const val ACT_LUCK_CHOOSE: String = "luck_choose"
        private const val ACT_CHOOSE: String = "choose"
    }

}
