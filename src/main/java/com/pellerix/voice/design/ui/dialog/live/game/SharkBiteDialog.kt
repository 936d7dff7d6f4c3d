/*
 * Bottom sheet for the shark bite room game that wires a view model, two list adapters and click
 * listeners into a data-bound layout, and keeps its state in step with bus messages. Setup in
 * initViews subscribes to the game-over and info-update events, loads the bite sound and sets the
 * loading flag. Incoming game info and participant lists go through updateGameState, which posts
 * its writes to the view model. Dismissing releases the sound pool.
 */
package com.pellerix.voice.design.ui.dialog.live.game

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import app.emoji.AppLogger
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.binding2.SharkBiteDialogBinding2
import com.pellerix.voice.design.ui.activity.CommonWebViewActivityCreator
import com.pellerix.voice.design.ui.dialog.live.pwd.SharkBiteViewModel
import com.pellerix.voice.live.adapter.sharkbite.ParticipantAdapter
import com.pellerix.voice.live.adapter.sharkbite.SelectMemberAdapter
import com.pellerix.voice.model.live.game.Participant
import com.pellerix.voice.model.live.game.SharkBite

import lib.pellerix.spans.withLoadingAndToastContext
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import lib.basic.bus.LiveBusObserver
import lib.basic.ui.dialog.BaseAhleenDialog
import lib.basic.ui.dialog.animator.DialogAnimator
import lib.basic.ui.dialog.animator.SlideAnimator

import vector.AppGlobals
import vector.listener.ViewClickAction
import vector.listener.ViewIntAction
import vector.listener.ViewListeners

/**
 * fromMenu is read in onDismiss: only dialogs not opened from the menu send the side-click report.
 */
class SharkBiteDialog(context: Context, private val fromMenu: Boolean) : BaseAhleenDialog(context) {

    private val TAG = "SharkBiteDialog"

    /**
     * The view model receives this dialog's lifecycleScope for its work.
     */
    private val viewModel = SharkBiteViewModel(lifecycleScope)

    override fun createBinding(): ViewDataBinding {
        // The binding gets this dialog, the view model and this lifecycle owner, so the layout can
        // reach the listener and adapter properties below and observe LiveData.
        return SharkBiteDialogBinding2.inflate(layoutInflater, this, false).also {
            it.dialog = this
            it.presenter = viewModel
            it.lifecycleOwner = this
        }
    }

    override fun initViews() {
        setDimAmount(0.5f)
        setGravity(Gravity.BOTTOM)
        setDismissOnTouchOutside(false)

        registerBusObservers()
        loadSound()
        updateRoomIdState()
    }

    override fun createAnimator(view: View): DialogAnimator? = SlideAnimator(view)

    fun setRoomId(roomId: String) {
        viewModel.setRoomId(roomId)
    }

    /**
     * The sound pool is released before the parent dismissal runs, so no sound can be played after
     * this point.
     */
    override fun onDismiss() {
        viewModel.soundPool.release()
        if (!fromMenu) viewModel.reportSideClick()

        super.onDismiss()
    }

    /**
     * Either argument may be omitted; a null one leaves the matching state untouched. The writes
     * are posted so they run later on the view's message queue. Example: three participants with
     * two selected give pendingStart false and pending true, while an empty list gives
     * pendingStart true and pending false.
     */
    fun updateGameState(
        gameInfo: SharkBite? = null,
        participants: List<Participant>? = null,
    ) {
        post {
            gameInfo?.let { viewModel.setGameInfo(it, sharkBiteGameUserAdapter) }
            participants?.let {
                viewModel.participants.value = it.toMutableList()
                viewModel.pendingStart.value = it.isEmpty()
                viewModel.pending.value =
                    (viewModel.participants.value?.filter { participant -> participant.isSelected }?.size ?: 0) > 1
            }
        }
    }

    /**
     * Closes the dialog on the game-over event; any Boolean payload, true or false, dismisses it,
     * while other payloads and keys are ignored.
     */
    class GameOverObserver(
        private val subscription: BusSubscription,
        private val eventName: String,
        private val dialog: SharkBiteDialog,
    ) : Observer<BusMessage> {

        override fun onChanged(message: BusMessage) {
            val lifecycle = subscription.owner.lifecycle
            // Messages delivered after the subscription owner is destroyed are dropped, so a
            // destroyed dialog is not touched.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) return

            if (message.key == eventName) {
                if (message.data is Boolean) {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * 游戏信息监听
     */
    class SharkBiteInfoObserver(
        private val subscription: BusSubscription,
        private val eventName: String,
        private val dialog: SharkBiteDialog,
    ) : Observer<BusMessage> {

        override fun onChanged(busMessage: BusMessage) {
            val lifecycle = subscription.owner.lifecycle
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) return

            if (busMessage.key == eventName) {
                val data = busMessage.data
                // Non-SharkBite payloads are ignored; only game info is forwarded, so the
                // participant list stays as it was.
                if (data !is SharkBite) return
                AppLogger.logVerboseTagged(dialog.TAG, "receive pb data, act = ${data.act}")
                dialog.updateGameState(gameInfo = data)
            }
        }
    }

    /**
     * Each event gets its own subscription, so each observer checks the lifecycle of its own
     * subscription owner.
     */
    private fun registerBusObservers() {
        ActivityBus
            .subscribe(this)
            .also {
                LiveBusObserver.observe(it.owner, it.liveData, GameOverObserver(it, "shark_bite_game_over", this))
            }

        ActivityBus
            .subscribe(this)
            .also {
                LiveBusObserver.observe(
                    it.owner,
                    it.liveData,
                    SharkBiteInfoObserver(it, "shark_bite_info_update", this), //鲨鱼咬游戏更新
                )
            }
    }

    private fun updateRoomIdState() {
        // Loading is shown only when a non-blank gameName is already known at setup.
        viewModel.loading.value = viewModel.gameName.isNotBlank()
    }

    private fun loadSound() {
        try {
            val pool = viewModel.soundPool
            val afd = context.assets.openFd("sound/shark_bite_sound.mp3")
            // use closes the asset descriptor once the pool has loaded it, and the returned sound
            // id is kept in selectedPosition. A missing or unreadable asset only prints the stack
            // trace and leaves the dialog without sound.
            val id = afd.use { pool.load(it, 1) }
            viewModel.selectedPosition = id
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val closeClickListener = ViewListeners.clickListener {
        dismiss()
    }

    private val helpClickListener = ViewListeners.clickListener {
        // The help page is created from gameName and started from the application context rather
        // than the dialog's context.
        CommonWebViewActivityCreator
            .create(viewModel.gameName)
            .start(AppGlobals.appContext)
    }

    private val startGameClickListener = ViewListeners.clickListener {
        openGameRoomInfo()
    }

    private fun openGameRoomInfo() {
        // The result of submitChoice is wrapped by withLoadingAndToastContext using this dialog's
        // context.
        viewModel.submitChoice().withLoadingAndToastContext(context)
    }

    private val luckyFingerClickListener = ViewListeners.clickListener {
        viewModel.fetchGameInfo()
    }

    /**
     * Tapping a member flips its isSelected in place; a position outside the list does nothing.
     * pending is then recomputed as in updateGameState, so it turns true once two members are
     * selected.
     */
    private val selectMemberItemClickListener = ViewListeners.ItemClick.create { itemView, position ->
        viewModel.participants.value?.getOrNull(position)?.let {
            it.isSelected = !it.isSelected
            viewModel.pending.value = (viewModel.participants.value?.filter { participant -> participant.isSelected }?.size ?: 0) > 1
        }
    }

    /**
     * Both adapters are built on first access, which may come from the binding or from setGameInfo
     * in updateGameState.
     */
    private val selectMemberAdapter: SelectMemberAdapter by lazy {
        SelectMemberAdapter(this)
    }

    private val gameUserAdapter: ParticipantAdapter by lazy {
        ParticipantAdapter(this)
    }

    /** ==================== Listeners ==================== */

    val onClickClose: ViewClickAction
        get() = closeClickListener

    val onClickHelp: ViewClickAction
        get() = helpClickListener

    val onClickStartGame: ViewClickAction
        get() = startGameClickListener

    val onClickLuckyFinger: ViewClickAction
        get() = luckyFingerClickListener

    /** ==================== Listeners ==================== */

    /** ==================== Adapters ==================== */

    val sharkBiteSelectMemberAdapter: SelectMemberAdapter
        get() = selectMemberAdapter

    val sharkBiteGameUserAdapter: ParticipantAdapter
        get() = gameUserAdapter

    /** ==================== Adapters ==================== */

    /** ==================== ItemClickListeners ==================== */

    val sharkBiteSelectMemberItemClick: ViewIntAction
        get() = selectMemberItemClickListener

    /** ==================== ItemClickListeners ==================== */
}
