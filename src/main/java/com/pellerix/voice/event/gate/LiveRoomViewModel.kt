/*
 * Keeps the ten mic seats of a live room as an observable list and keeps them in step with server
 * snapshots, seat clicks and popularity rankings. Snapshots arrive through refreshMicData, which
 * builds a new list, or applyLiveRoomUser, which edits the current seat objects in place; both
 * share lastTimestamp, so an older snapshot is dropped. updatePopularRanking caches scores and the
 * top uid, so seats filled later pick them up. Seat clicks look up other observers registered
 * under the same vmId to show prompts, toolbars or user info, while kick, lock, unlock and invite
 * bind repository flows to Live models in scope.
 */
package com.pellerix.voice.event.gate

import android.view.View
import android.widget.ImageView
import app.ObservableList
import com.pellerix.main.proto.PbMic
import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.model.live.LiveRoomAllUser
import com.pellerix.voice.model.live.LiveRoomMember
import com.pellerix.voice.model.live.RankingInfo
import com.pellerix.voice.data.live.RoomController
import app.emoji.AppLogger
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindFlow
import kotlinx.coroutines.CoroutineScope
import lib.ahleen.model.EmptyModel
import lib.pellerix.view.showObjectToastText
import vector.design.ui.activity.SimpleActivityEx
import vector.network.image.NImageView
import vector.util.RecyclerLayouts
import vector.util.stringOf
import vector.listener.ViewListeners.RecyclerListenerFactory

class LiveRoomViewModel(val vmId: String, val scope: CoroutineScope) : RoomObserver {

    /**
     * Set by onActivityAttached; reading it before that call throws because it is lateinit.
     */
    lateinit var activity: SimpleActivityEx

    private val repository = RoomController()

    /**
     * Starts with ten blank seats, so position lookups work before any snapshot arrives.
     */
    val micMembers = ObservableList<LiveRoomMember>(buildEmptyMics())
    val inviteModel = Live<EmptyModel>()
    val kickModel = Live<EmptyModel>()
    private val lockModel = Live<EmptyModel>()
    private val unlockModel = Live<EmptyModel>()

    /**
     * Newest snapshot timestamp seen by refreshMicData or applyLiveRoomUser; a smaller timestamp
     * is ignored, and an equal one is still applied.
     */
    private var lastTimestamp = 0L
    val throttler = RecyclerLayouts.createGridManager(5)
    /**
     * Maps uid to score from the last ranking and is read whenever a seat is filled, so a user who
     * takes a seat after the ranking still shows a score; unranked uids show "0".
     */
    private var popularValues = HashMap<String, String>()
    private var topUid: String = ""

    override fun onActivityAttached(act: SimpleActivityEx) {
        activity = act
    }

    override fun onRoomEvent(eventId: Int, vararg extra: Any?) {
    }

    /**
     * Ten default members, one for each seat position from 0 to 9.
     */
    private fun buildEmptyMics(): MutableList<LiveRoomMember> {
        return mutableListOf<LiveRoomMember>().apply {
            for (index in 0..9) {
                add(LiveRoomMember())
            }
        }
    }

    /**
     * Forwards the clicked position and item view to handleMicClick.
     */
    val adapter = RecyclerListenerFactory.viewIntListener { v, pos ->
        handleMicClick(pos, v)
    }

    /**
     * Branches on the seat's occupant: an empty seat (blank uid or "0"), the seat of
     * liveInfo.userId, or anyone else. It returns without action when the position has no member
     * or when no LiveRoomViewModel2 with room info is registered for vmId.
     */
    private fun handleMicClick(pos: Int, sub: View?) {
        val member = micMembers.value?.getOrNull(pos) ?: return
        val instance = RoomObserverRegistry.registry.getObservers(vmId)
            ?.filterIsInstance<LiveRoomViewModel2>()?.lastOrNull() ?: return
        val liveInfo = instance.roomInfo?.value ?: return

        when {
            member.uid.isBlank() || member.uid == "0" -> {
                //空座位
                if (liveInfo.isCollect == 0) {
                    //点击“上麦”
                    RoomObserverRegistry.registry.getObservers(vmId)
                        ?.filterIsInstance<DialogPluginImpl>()?.lastOrNull()
                        ?.showJoinMicPrompt(pos)
                } else {
                    // Same as unlocked or admin: a locked seat clicked by a non-admin falls
                    // through to the toast, while the same seat clicked by an admin opens the
                    // toolbar with the locked flag true.
                    if ((member.isLock && liveInfo.isAdmin) || !member.isLock) {
                        //弹出上麦工具条
                        val placeView = sub?.findViewById<ImageView>(R.id.place_view)
                        RoomObserverRegistry.registry.getObservers(vmId)
                            ?.filterIsInstance<DialogPluginImpl>()?.lastOrNull()
                            ?.onMicClick(liveInfo, false, member.isLock, placeView!!, pos)
                    } else {
                        showObjectToastText(stringOf(R.string.live_room_mic_is_locked))
                    }
                }
            }
            // Passes true to onMicClick for the user's own seat, where the empty-seat branch
            // passes false.
            member.uid == liveInfo.userId -> {
                //弹出麦位“下麦”工具条
                val userView = sub?.findViewById<NImageView>(R.id.user_niv)
                RoomObserverRegistry.registry.getObservers(vmId)
                    ?.filterIsInstance<DialogPluginImpl>()?.lastOrNull()
                    ?.onMicClick(liveInfo, true, member.isLock, userView!!, pos)
            }
            else -> {
                // A seat held by someone else hands that uid to loadMiniInfo.
                RoomObserverRegistry.registry.getObservers(vmId)
                    ?.filterIsInstance<LiveRoomViewModel2>()?.lastOrNull()
                    ?.loadMiniInfo(member.uid)
            }
        }
    }

    /**
     * Kick, lock, unlock and invite each bind the repository call's flow to their own Live model
     * in scope; only kickModel and inviteModel are public for callers to watch.
     */
    fun kickUser(roomId: String, uid: String) = Binder2.bind(
        bindFlow(repository.downMic2(roomId, uid), kickModel), scope
    )

    fun lockMic(roomId: String, pos: Int) = Binder2.bind(
        bindFlow(repository.lockMic2(roomId, pos), lockModel), scope
    )

    fun unlockMic(roomId: String, pos: Int) = Binder2.bind(
        bindFlow(repository.openMic2(roomId, pos), unlockModel), scope
    )

    /**
     * Synchronized with applyLiveRoomUser because both read and write lastTimestamp and the seats.
     */
    @Synchronized
    fun refreshMicData(timestamp: Long, list: List<PbMic.PbMicItem>?, isRefreshMic: Boolean = false) {
        AppLogger.logDebugTagged("LiveRoomViewModel","rtm pbMessage refreshMicData")
        //数据是老的，放弃
        if (timestamp < lastTimestamp) return

        //实时更新时间戳
        lastTimestamp = timestamp
        // Starting from ten blank seats means any seat missing from list ends up empty;
        // item.position must be 0 to 9 or the indexing below throws.
        val defaultList = buildEmptyMics()
        list?.forEach { item ->
            defaultList[item.position].also {member->
                if (isRefreshMic) {
                    if (item.uid == UserPreferences.user?.userId) {
                        RoomObserverRegistry.registry.getObservers(vmId)
                            ?.filterIsInstance<LiveRoomViewModel2>()?.lastOrNull()
                            ?.onMicUp()
                    }
                }
                // A locked seat gets only the lock flag; its user fields stay default even if the
                // item carries a uid.
                if (item.isLock == 1) {
                    member.isLock = true
                } else {
                    member.uid = item.uid
                    member.headimgurl = item.headimgurl
                    member.nickname = item.nickname
                    // 上麦就带人气值
                    member.popularValue = popularValues[item.uid] ?: "0"
                    member.isPopularHigher = (topUid == item.uid) && item.uid.isNotBlank()
                    //装扮
                    member.headwearSvga = item.headwearInfo?.svgaImg ?: ""
                    member.headwearPng = item.headwearInfo?.img ?: ""
                    // 展示贵族标识
                    item.medalList.getOrNull(0).let {
                        if (it != null) {
                            member.showMicAristocracy = true
                            member.micAristocracyUrl = it.url
                        }
                    }
                }
            }
        }

        // Replaces the whole list in one assignment, so no seat state from an earlier snapshot
        // survives.
        micMembers.value = defaultList
    }

    /**
     * Unlike refreshMicData, edits the existing seat objects in place and leaves seats absent from
     * mic_user untouched; positions outside the list are skipped by getOrNull.
     */
    @Synchronized
    fun applyLiveRoomUser(live: LiveRoomAllUser) {
        if (live.timestamp >= lastTimestamp) {
            lastTimestamp = live.timestamp
            live.mic_user?.forEach { item ->
                if (item.uid == UserPreferences.user?.userId) {
                    RoomObserverRegistry.registry.getObservers(vmId)
                        ?.filterIsInstance<LiveRoomViewModel2>()?.lastOrNull()
                        ?.onMicUp()
                }
                micMembers.value?.getOrNull(item.position)?.also { member ->
                    member.nickname = item.nickname
                    member.headimgurl = item.headimgurl
                    member.onMic = item.onMic
                    member.uid = item.uid
                    // 上麦就带人气值
                    member.popularValue = popularValues[item.uid] ?: "0"
                    member.isPopularHigher = (topUid == item.uid) && item.uid.isNotBlank()

                    //装扮
                    member.headwearSvga = item.headwear?.svgaImg ?: ""
                    member.headwearPng = item.headwear?.img ?: ""
                    // 展示贵族标识
                    item.aristocracyVisible.also {
                        member.showMicAristocracy = it
                        member.micAristocracyUrl = item.aristocracyIcon
                    }
                }
            }

            //麦位锁定、直播间锁麦
            micMembers.value?.forEach { member -> member.isLock = false }
            // Locks are cleared on every seat first, so mic_lock is the full set of locked
            // positions: mic_lock [2, 7] leaves exactly seats 2 and 7 locked, and a null mic_lock
            // unlocks all.
            live.mic_lock?.forEach { loc ->
                micMembers.value?.getOrNull(loc)?.also { member ->
                    member.isLock = true
                }
            }
        }
    }


    /**
     * 更新人气榜
     */
    fun updatePopularRanking(ranks: List<RankingInfo>?) {
        // Clearing first drops scores of users no longer ranked, so their seats fall back to "0".
        popularValues.clear()
        // The first entry is the top user: for ranks A with "120" and B with "80", seat A shows
        // "120" with isPopularHigher true, seat B shows "80" with false, and other seats show "0";
        // null or empty ranks leave topUid empty.
        topUid = ranks?.getOrNull(0)?.uid ?: ""

        ranks?.forEach { item ->
            popularValues[item.uid] = item.score
        }

        micMembers.value?.forEach { member ->
            member.popularValue = popularValues[member.uid] ?: "0"
            // isNotBlank stops a seat with a blank uid from matching an empty topUid.
            member.isPopularHigher = (topUid == member.uid) && member.uid.isNotBlank()
        }
    }

    fun inviteUser(roomId: String?, uid: String?, pos: Int) = Binder2.bind(
        bindFlow(repository.upMic2(roomId, uid, pos), inviteModel), scope
    )
}
