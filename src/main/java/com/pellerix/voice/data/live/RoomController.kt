/*
 * Wraps room server calls: each method builds a service proxy with ApiFactory.create, passing an
 * API interface class and true, then calls one endpoint and returns that endpoint's Flow with no
 * mapping or catching. The class has no fields, so calls share no state and the class imposes no
 * call order. Results and failures reach only whoever collects the returned Flow. The companion
 * holds friend action strings, and addFriend sends ADD_ACTION.
 */
package com.pellerix.voice.data.live

import com.pellerix.voice.model.home.HomeRoomInfo
import com.pellerix.voice.model.live.FunctionMenu
import com.pellerix.voice.model.live.LiveRoomAllUser
import com.pellerix.voice.model.live.LiveRoomBg
import com.pellerix.voice.model.live.MiniInfo
import com.pellerix.voice.model.live.RoomGameInfo
import com.pellerix.voice.model.live.UploadPic
import com.pellerix.voice.model.live.game.SharkBite
import com.pellerix.voice.model.message.FriendOperate
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.LiveRoomApi
import com.pellerix.voice.net.api.NewLiveRoomApi
import com.pellerix.voice.net.api.RoomGameApi
import com.pellerix.voice.net.api.SocialApi
import com.pellerix.voice.net.api.UploadApi
import kotlinx.coroutines.flow.Flow
import lib.ahleen.model.EmptyModel
import lib.pellerix.spans.StringUtils

/**
 * @desc 直播间管理
 */
class RoomController {
    /**
     * 添加好友
     */
    fun addFriend(friendId: String, desc: String): Flow<FriendOperate> {
        // The action is fixed to ADD_ACTION, and desc is encoded by StringUtils.encode before it is sent
        // rather than as typed.
        return ApiFactory.create(SocialApi::class.java, true)
            .friendOperate(ADD_ACTION, friendId, StringUtils.encode(desc))
    }

    /**
     * 关注房间
     */
    fun attentionRoom2(roomId: String): Flow<EmptyModel> {
        return ApiFactory.create(LiveRoomApi::class.java, true).attentionRoom(roomId)
    }

    /**
     * 下麦
     */
    fun downMic2(roomId: String, uid: String): Flow<EmptyModel> {
        return ApiFactory.create(LiveRoomApi::class.java, true).downMic(roomId, uid)
    }

    /**
     * 房间管理踢人下麦
     */
    fun forceOfflineMic2(roomId: String, uid: String): Flow<EmptyModel> {
        // This takes the same roomId and uid pair as downMic2 but goes to the forceOfflineMic
        // endpoint, so the choice of method decides which server action runs.
        return ApiFactory.create(LiveRoomApi::class.java, true).forceOfflineMic(roomId, uid)
    }

    /**
     * 获取游戏信息
     */
    fun getRoomGameInfo(roomId: String): Flow<RoomGameInfo> {
        // Despite the method name, the request goes to RoomGameApi.getCharmInfo, and its result is
        // typed as RoomGameInfo, the same type that playGame yields.
        return ApiFactory.create(RoomGameApi::class.java, true).getCharmInfo(roomId)
    }

    /**
     * 获取功能菜单
     */
    fun getFunctionMenu2(roomId: String): Flow<Map<String, FunctionMenu>> {
        return ApiFactory.create(NewLiveRoomApi::class.java, true).getFunctionMenu(roomId)
    }

    /**
     * 获取房间内用户的资料信息
     */
    fun getMiniInfo(roomId: String, otherId: String): Flow<MiniInfo> {
        return ApiFactory.create(NewLiveRoomApi::class.java, true).getMiniInfo(roomId, otherId)
    }

    /**
     * 获取房间背景图
     */
    fun getRoomBg2(roomId: String): Flow<List<LiveRoomBg>> {
        return ApiFactory.create(LiveRoomApi::class.java, true).getRoomBg(roomId)
    }

    /**
     * 获取进入房间的信息
     */
    fun enterRoomInfo2(roomId: String, roomPw: String, uid: String): Flow<HomeRoomInfo> {
        return ApiFactory.create(LiveRoomApi::class.java, true).enterRoomInfo(roomId, roomPw, uid)
    }

    /**
     * 获取房间全部用户信息
     */
    fun getAllUsers(roomId: String): Flow<LiveRoomAllUser> {
        return ApiFactory.create(NewLiveRoomApi::class.java, true).getRoomUser(roomId)
    }

    /**
     * 获取鲨鱼游戏信息
     */
    fun getSharkBite(roomId: String): Flow<SharkBite> {
        return ApiFactory.create(RoomGameApi::class.java, true).getSharkBiteInfo(roomId)
    }

    /**
     * 获取房间聊天图片上传信息
     */
    fun getUploadPic(roomId: String): Flow<UploadPic> {
        // Only roomId varies per call. The literal room_chat and an empty string are always sent
        // as the second and third arguments.
        return ApiFactory.create(UploadApi::class.java, true)
            .getUploadPic(roomId, "room_chat", "")
    }

    /**
     * 锁麦位
     */
    fun lockMic2(roomId: String, pos: Int): Flow<EmptyModel> {
        // lockMic2 and openMic2 send the same roomId and pos pair. pos is not range-checked here,
        // so seat bounds depend on the endpoint.
        return ApiFactory.create(LiveRoomApi::class.java, true).lockMic(roomId, pos)
    }

    /**
     * 开麦位
     */
    fun openMic2(roomId: String, pos: Int): Flow<EmptyModel> {
        return ApiFactory.create(LiveRoomApi::class.java, true).openMic(roomId, pos)
    }

    /**
     * 操作房间游戏
     */
    fun playGame(
        roomId: String,
        game: String,
        act: String,
        duration: Int? = null
    ): Flow<RoomGameInfo> {
        // duration must be passed by name. As SharkGame's calls show, the fourth positional
        // parameter of operateRoomGame2 is gameId, so a positional duration would land there.
        // gameId, position and participant are left to their defaults.
        return ApiFactory.create(RoomGameApi::class.java, true)
            .operateRoomGame2(roomId, game, act, duration = duration)
    }

    /**
     * 移除管理员
     */
    fun removeAdmin2(roomId: String, uid: String): Flow<EmptyModel> {
        return ApiFactory.create(LiveRoomApi::class.java, true).removeAdmin(roomId, uid)
    }

    /**
     * 踢人
     */
    fun removePerson2(roomId: String, uid: String, forever: Int): Flow<EmptyModel> {
        return ApiFactory.create(LiveRoomApi::class.java, true).removePerson(roomId, uid, forever)
    }

    /**
     * 房间密码操作
     */
    fun setRoomPassword(act: String, roomId: String, pwd: String): Flow<EmptyModel> {
        return ApiFactory.create(NewLiveRoomApi::class.java, true).roomPwdOperate(act, roomId, pwd)
    }

    /**
     * Unlike setRoomPassword, this sends only the room id, through roomPush, with no act or pwd
     * value.
     */
    fun clearRoomPassword(roomId: String): Flow<EmptyModel> {
        return ApiFactory.create(NewLiveRoomApi::class.java, true).roomPush(roomId)
    }

    /**
     * 设置管理员身份
     */
    fun setAdmin2(roomId: String, uid: String): Flow<EmptyModel> {
        return ApiFactory.create(LiveRoomApi::class.java, true).setAdmin(roomId, uid)
    }

    /**
     * 取消关注房间
     */
    fun unattentionRoom2(roomId: String): Flow<EmptyModel> {
        return ApiFactory.create(LiveRoomApi::class.java, true).unattentionRoom(roomId)
    }

    /**
     * 上麦
     */
    fun upMic2(roomId: String?, uid: String?, pos: Int): Flow<EmptyModel> {
        // The nullable roomId and uid are forwarded unchanged, so a null reaches upMic as is.
        return ApiFactory.create(LiveRoomApi::class.java, true).upMic(roomId, uid, pos)
    }

    /**
     * These are public constants, visible outside the class. Within this class only ADD_ACTION is
     * referenced, by addFriend.
     */
    companion object {
        const val ADD_ACTION = "add"
        const val REMOVE_ACTION = "remove"
        const val EQUAL_ACTION = "equal"
    }
}
