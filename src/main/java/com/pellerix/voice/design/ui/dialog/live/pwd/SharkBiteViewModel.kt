/*
 * Runs the shark-bite room game dialog: setGameInfo takes each SharkBite snapshot and, by its act
 * ("init", "start" or "stop"), refreshes the ten seat states, the uid lookup map and the
 * visibility flags. An "init" snapshot starts a per-second countdown toward the start time that
 * ends in the open-mouth animation, while "stop" plays the close-mouth animation. The animation
 * callbacks then play the bite sound, or reset playback and run a short game-over countdown.
 * Choices and starts go out as SharkGame requests bound to the lifecycle scope, and they send
 * roomId, so setRoomId should run before any of them.
 */
package com.pellerix.voice.design.ui.dialog.live.pwd

import android.media.SoundPool
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.lifecycle.LifecycleCoroutineScope
import app.IntSelector
import app.ListState
import app.NullableString
import app.ObservableBoolean
import app.ObservableList
import app.analytics.AnalyticsEvent
import app.emoji.AppLogger
import com.pellerix.voice.R
import com.pellerix.voice.account.AppPreferences
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.callback.CallbackFactory.ActionHolderFactory
import com.pellerix.voice.callback.FinishAction
import com.pellerix.voice.callback.RunAction
import com.pellerix.voice.callback.SkipAction
import com.pellerix.voice.floatroom.FloatRoomManager
import com.pellerix.voice.live.adapter.sharkbite.ParticipantAdapter
import com.pellerix.voice.model.SvgaInfo
import com.pellerix.voice.model.User
import com.pellerix.voice.model.live.RoomGameInfo
import com.pellerix.voice.model.live.game.Participant
import com.pellerix.voice.model.live.game.SharkBite
import com.pellerix.voice.room.game.SharkGame
import eth.binder.Binder2
import flow.lifecycle.toBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import lib.pellerix.spans.withToast
import vector.display.ConverterFactory
import vector.network.image.CircleShaper
import vector.util.BitmapHelper2
import vector.util.RecyclerLayouts

class SharkBiteViewModel(val scope: LifecycleCoroutineScope) {
    companion object {
        private const val TAG = "SharkBite"
    }
    private val repository = SharkGame()
    private val createdAt = System.currentTimeMillis()
    val backgroundImage = CircleShaper(ConverterFactory.modeConverter().dpToPx(1), BitmapHelper2.getColor(R.color.color_aef8ff))
    val soundPool: SoundPool by lazy { soundPoolInit() }
    val initVisible = ObservableBoolean(true)
    val startVisible = ObservableBoolean()
    val stopVisible = ObservableBoolean()

    val loading = ObservableBoolean(false)
    val participants = ObservableList<Participant>()
    val placeholderImage = CircleShaper()
    /**
     * Maps uid to participant and is filled only by fillParticipants; it is never cleared here, so
     * entries from earlier snapshots stay available to the avatar and participant lookups.
     */
    private val participantsMap = hashMapOf<String, Participant>()
    val pendingStart = ObservableBoolean()
    /**
     * Holds the last act given to setGameInfo and starts as "no_start"; resetPlaybackState reads
     * it again to decide whether the game-over countdown runs.
     */
    private var status: String = "no_start"
    private var gameInfo: SharkBite? = null
    val svgaReady = ObservableBoolean(true)
    private var roomIdPlaceholder: Unit = Unit
    val pending = ObservableBoolean(false)
    val countDownIcon: IntSelector = IntSelector()
    val countDownShown = ObservableBoolean(false)
    val countDownChanged = ObservableBoolean(false)

    val svgaInfo = ListState<SvgaInfo>()
    val svgaPlaying = ObservableBoolean(false)
    /**
     * Passed to SoundPool.play as the sound ID; -1 skips playback.
     */
    var selectedPosition: Int = -1
    val listConfig = RecyclerLayouts.createGridManager(2)
    val gridConfig = RecyclerLayouts.createGridManager(5)
    val seatList = ObservableList<Participant>()
    val idleSvga = SvgaInfo().also { it.assetUrl = "svga/shark_bite_swimming.svga" }

    val currentUid = NullableString("")
    val answer = IntSelector()
    private var roomId: String = ""
    val countDownText = NullableString()
    val gameName by lazy { gameNameInit() }

    /**
     * Holds the last non-null position map, which getParticipantAt reads.
     */
    private var seats: Map<Int, Participant>? = null
    val seat0 = ListState<Participant>()
    val seat1 = ListState<Participant>()
    val seat2 = ListState<Participant>()
    val seat3 = ListState<Participant>()
    val seat4 = ListState<Participant>()
    val seat5 = ListState<Participant>()
    val seat6 = ListState<Participant>()
    val seat7 = ListState<Participant>()
    val seat8 = ListState<Participant>()
    val seat9 = ListState<Participant>()
    /**
     * These flags let each countdown start at most once, even when repeated "init" or "stop"
     * snapshots arrive.
     */
    var isCountDownStarted = false
    var isGameEnding = false
    /**
     * Animation callbacks: the finish and error handlers both reset playback state, and the
     * completion handler plays the bite sound.
     */
    val soundPlayer: FinishAction = ActionHolderFactory.createFinishAction {
        AppLogger.logDebugTagged(TAG, "svga finish")
        resetPlaybackState()
    }
    val svgaCompleteHandler: RunAction = ActionHolderFactory.createRunAction {
        AppLogger.logDebugTagged(TAG, "svga complete")
        playBiteSound()
    }
    val svgaErrorHandler: SkipAction = ActionHolderFactory.createSkipAction {
        AppLogger.logInfoTagged(TAG, "svga error")
        resetPlaybackState()
    }

    /**
     * Clears the playing flag and reapplies visibility for the stored status. On "stop" it runs
     * the game-over countdown once: totalTime 2 emits 1 and then 0, so the text shows 2 and then
     * 1.
     */
    private fun resetPlaybackState() {
        svgaPlaying.value = false
        setStatus(status)
        if (this.status == "stop") {
            if (isGameEnding.not()) {
                isGameEnding = true
                countDown(totalTime = 2, {
                    countDownText.value = BitmapHelper2.getString(R.string.shark_bite_game_over_count_down).format(it + 1)
                }) {
                }
            }
        }
    }

    /**
     * Builds the start result event, with result "1" on success and "0" on failure, tagged with
     * the room id.
     */
    private fun reportGame(isSuccess: Boolean) {
        AnalyticsEvent("start_shark_bite").putParams(
            mapOf(
                "times" to "1",
                "result" to (if (isSuccess) "1" else "0"),
                "tag_id" to roomId
            )
        )
    }

    /**
     * Exactly one flag becomes true for "init"/"no_start", "start" or "stop"; any other value
     * hides all three.
     */
    private fun setStatus(status: String) {
        initVisible.value = status == "init" || status == "no_start"
        startVisible.value = status == "start"
        stopVisible.value = status == "stop"
    }

    /**
     * Copies the list and pads it with empty participants to ten seats, so 3 players give 3 real
     * entries and 7 empty ones. Null gives ten empty entries, and more than ten are kept unpadded.
     * Only the real entries go into the uid map.
     */
    private fun fillParticipants(data: List<Participant>?) {
        val newList = data?.toMutableList() ?: mutableListOf()

        // Pad the list with empty seats up to ten entries
        for (i in 0 until (10 - newList.size)) {
            newList.add(Participant())
        }
        seatList.value = newList
        data?.forEach {
            participantsMap[it.uid] = it
        }
    }

    /**
     * Returns an empty string when the item is null, its uid is unknown or it has no avatar.
     */
    fun getAvatarUrl(item: Participant?): String {
        return participantsMap[item?.uid]?.headimgurl ?: ""
    }

    fun getAvatarUrlByUid(uid: String): String {
        return participantsMap[uid]?.headimgurl ?: ""
    }

    /**
     * Sends an empty game id while no snapshot has been received.
     */
    fun fetchGameInfo() =
        repository.luckChoose(roomId, gameInfo?.gameId ?: "").toBinder().bindIn(scope).withToast()

    /**
     * The seat argument is unused, and the returned binder is discarded.
     */
    fun onSeatClick(position: Int, seat: Participant?) {
        selectPosition(position)
    }

    fun selectPosition(position: Int): Binder2<RoomGameInfo> {
        return repository.chooseSharkItem(roomId, gameInfo?.gameId ?: "", position).toBinder().bindIn(scope).withToast()
    }

    /**
     * True only for a non-null, non-blank uid.
     */
    fun hasUid(seat: Participant?): Boolean {
        return seat?.uid.isNullOrBlank().not()
    }

    /**
     * Does nothing until a snapshot has arrived; wait_time is the milliseconds since this view
     * model was created.
     */
    fun reportSideClick() {
        val info = gameInfo ?: return
        val role = if (info.isPlayer) "participant" else "bystander"
        val waitTime = System.currentTimeMillis() - createdAt
        AnalyticsEvent("btn_shark_bite_side").putParams(
            mapOf(
                "type" to role,
                "item_id" to info.gameId,
                "wait_time" to "$waitTime",
                "tag_id" to roomId
            )
        )
    }

    /**
     * Stores the snapshot and its act first, so that later playback resets use the new status. The
     * "init" branch does not call setStatus itself.
     */
    fun setGameInfo(data: SharkBite, adapter: ParticipantAdapter) {
        AppLogger.logVerboseTagged(TAG, "setGameInfo act = ${data.act} ")
        gameInfo = data
        status = data.act
        when (data.act) {
            "init" -> {
                fillParticipants(data.participants)
                updateSeats(data.position)

                svgaReady.value = false
                pending.value = false
                startGameCountDown(data.ctime)
            }

            "start" -> {
                setStatus(data.act)
                updateSeats(data.position)

                fillParticipants(data.participants)

                currentUid.value = data.currentUid
                // Hands the current chooser, the last choose timestamp and the interval to the
                // adapter for the per-seat countdown.
                adapter.updateCountdown(data.currentUid, data.lastChooseTs, data.intervalMs)
            }

            "stop" -> {
                updateSeats(data.position)
                fillParticipants(data.participants)
                answer.value = data.answer

                // A single-loop close-mouth animation; when it finishes or fails,
                // resetPlaybackState sees "stop" and starts the game-over countdown.
                svgaInfo.value = SvgaInfo().apply { assetUrl = "svga/shark_bite_close_mouth.svga"; loop = 1 }
                svgaPlaying.value = true
                FloatRoomManager.setSharkBite(null)
                setStatus(data.act)
            }
        }
    }


    /**
     * A null map leaves the previous seats untouched, while a missing key clears that seat to
     * null.
     */
    private fun updateSeats(data: Map<Int, Participant>?) {
        data ?: return
        seats = data
        seat0.value = data[0]
        seat1.value = data[1]
        seat2.value = data[2]
        seat3.value = data[3]
        seat4.value = data[4]
        seat5.value = data[5]
        seat6.value = data[6]
        seat7.value = data[7]
        seat8.value = data[8]
        seat9.value = data[9]
    }

    private fun startGameCountDown(ctime: Long) {
        // Remaining seconds until ctime, measured against local seconds shifted by the stored
        // server offset, less one. For example, ctime 1000 with an adjusted now of 995 gives dt 4.
        val dt = ctime - (System.currentTimeMillis() / 1000 + AppPreferences.differenceFromServerTime) - 1
        // When dt is not positive, neither the countdown nor the open-mouth animation runs.
        if (dt > 0 && isCountDownStarted.not()) {
            isCountDownStarted = true
            AppLogger.logDebugTagged(TAG, "startGameCountDown dt = $dt  ctime = $ctime")
            // With dt 4 the ticks are 3, 2, 1 and 0, which show icons 3, 2 and 1 and then no icon
            // at 0.
            countDown(dt.toInt(), {
                countDownShown.value = true
                val oldIcon = countDownIcon.value
                countDownIcon.value = when (it) {
                    1 -> R.drawable.shark_bite_ic_count_down_1
                    2 -> R.drawable.shark_bite_ic_count_down_2
                    3 -> R.drawable.shark_bite_ic_count_down_3
                    else -> null
                }
                // True only when the icon differs from the previous tick, for example 3 to 2, and
                // false for two null ticks in a row.
                countDownChanged.value = oldIcon != countDownIcon.value
            }
            ) {
                AppLogger.logDebugTagged(TAG, "startGameCountDown set shark bite open mouth svga")
                svgaInfo.value = SvgaInfo().apply { assetUrl = "svga/shark_bite_open_mouth.svga"; loop = 1 }
                svgaPlaying.value = true
            }
        }
    }

    fun getChooseText(showUid: String): String {
        return if (isCurrentUser(showUid)) BitmapHelper2.getString(R.string.shark_bite_choose) else BitmapHelper2.getString(R.string.shark_bite_other_choose)
    }

    private fun playBiteSound() {
        try {
            // Exceptions from the sound pool are caught and only printed.
            if (selectedPosition != -1)
                soundPool.play(selectedPosition, 1f, 1f, 1, 0, 1f)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Emits totalTime-1 down to 0, the first at once and each later one a second apart. The delays
     * run on Default, while the tick and finish callbacks run on Main. A non-positive totalTime
     * emits nothing but still calls the finish callback, which also runs if the job is cancelled,
     * for example when the scope ends.
     */
    private fun countDown(totalTime: Int, onCountDown: (secondsLeft: Int) -> Unit, onCountDownFinish: () -> Unit): Job {
        return flow {
            for (secondsLeft in totalTime - 1 downTo 0) {
                emit(secondsLeft)
                delay(1000)
            }
        }.flowOn(Dispatchers.Default).onCompletion { onCountDownFinish() }.onEach { onCountDown(it) }
            .flowOn(Dispatchers.Main).launchIn(scope)
    }

    fun getWhoIsBiteText(transparentSeatPosition: Int): String {
        // Falls back to an empty nickname when the seat's player is unknown.
        return BitmapHelper2.getString(R.string.shark_bite_who_is_bite).format(getParticipantAt(transparentSeatPosition)?.nickname ?: "")
    }

    fun getParticipantAt(transparentSeatPosition: Int): Participant? {
        // getValue throws if the position is not a key of a non-null seat map. The result is null
        // when there are no seats or the uid is not in the map.
        val uid = seats?.getValue(transparentSeatPosition)?.uid
        return uid.participant()
    }

    private fun String?.participant(): Participant? {
        return participantsMap[this]
    }

    fun setRoomId(string: String) {
        roomId = string
    }

    /**
     * Sends the uids of selected participants joined by commas, or an empty string when the list
     * is null, and records the outcome in analytics.
     */
    fun submitChoice() = repository.startSharkGame(roomId, participants.value?.filter { it.isSelected }?.joinToString(separator = ",") { it.uid } ?: "").toBinder()
        .onError { reportGame(false) }
        .onSuccess { reportGame(true) }
        .bindIn(scope)

    /**
     * False when no user is stored.
     */
    fun isCurrentUser(showUid: String): Boolean {
        val user: User? = UserPreferences.getUser()
        return showUid == user?.userId
    }

    /**
     * Fades in from transparent while shrinking from 3x to normal size around the view's center
     * over 400 ms.
     */
    fun createFadeScaleAnimation(): Animation {
        return AnimationSet(true).apply {
            addAnimation(AlphaAnimation(0f, 1f))
            addAnimation(ScaleAnimation(3f, 1f, 3f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f))
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    /** One stream is enough: the bite sound is the only sound of the game. */
    private fun soundPoolInit(): SoundPool = SoundPool.Builder().setMaxStreams(1).build()

    private fun gameNameInit(): String = BitmapHelper2.getString(R.string.shark_bite)
}
