/*
 * Drives the room's gift message list, the free-gift pickup animation, the countdown state and the
 * shark-bite entrance shake for one room view model, identified by vmId. Incoming gifts and
 * messages land in giftMessages, and messageBus is asked to scroll to the newest entry. Click
 * actions and shark-bite events reach sibling plugins by looking up the last observer of the
 * wanted type registered under vmId. onActivityAttached must run first, because it binds the views
 * the animations move and sets the activity used by openMusicAction.
 */
package com.pellerix.voice.event.gate

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import app.IntSelector
import app.ListState
import app.ObservableBoolean
import app.ObservableList
import app.ObservableLong
import com.pellerix.voice.R
import com.pellerix.voice.account.AppPreferences
import com.pellerix.voice.account.RoomPreferences
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.callback.ActionCallback
import com.pellerix.voice.callback.CallbackFactory
import com.pellerix.voice.design.ui.dialog.live.music.MusicPlayListDialog
import com.pellerix.voice.floatroom.FloatRoomManager
import com.pellerix.voice.floatroom.LocaleHelper
import com.pellerix.voice.model.SvgaContentMode
import com.pellerix.voice.model.SvgaInfo
import com.pellerix.voice.model.live.EnterRoom
import com.pellerix.voice.model.live.MessageType
import com.pellerix.voice.model.live.PsmMessageDetail
import com.pellerix.voice.model.live.game.SharkBite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lib.pellerix.view.showObjectToastRes
import vector.design.ui.activity.SimpleActivityEx
import vector.display.ConverterFactory
import vector.display.ScaleMode
import vector.ext.isNullOrEmpty
import vector.ext.runOnLooper
import vector.listener.ViewListeners
import vector.scroll.action.ScrollToPositionAction
import vector.scroll.Providers
import kotlin.math.abs

class PsmPluginImpl(
    val vmId: String,
    val scope: CoroutineScope
) :
    RoomObserver {
    /**
     * Set only by onActivityAttached, so openMusicAction throws if it is clicked before
     * attachment.
     */
    lateinit var activity: SimpleActivityEx
    /**
     * These views stay null until onActivityAttached; playGiftAnimation returns early when
     * giftLayout is null.
     */
    private var giftLayout: FrameLayout? = null
    private var giftIcon: ImageView? = null
    private var popularLayout: View? = null
    private var sharkEntrance: View? = null
    /**
     * Overwritten by every updateCountdown call and not read anywhere else in this class.
     */
    var highlightEndTime = 0L

    val giftMessages = ObservableList<PsmMessageDetail>()
    val messageBus: ScrollToPositionAction = Providers.ScrollProviders.newScrollToPositionAction()

    val chatVisible = ObservableBoolean(true)
    val keyboardOpen = ObservableBoolean(false)
    var countdown = ObservableLong(0L)
    var countdownActive = ObservableBoolean(false)
    val sharkStarted = ObservableBoolean(false)

    /**
     * Read once at construction, so it falls back to the empty string when no user is logged in at
     * that moment.
     */
    val userId = UserPreferences.user?.userId ?: ""

    val giftAnimating = ObservableBoolean(false)
    val shakeCount = IntSelector(0)

    val roomOpen = ObservableBoolean(false)

    val enterRoomData = ListState<EnterRoom>()
    val svgaData = ListState<SvgaInfo>()
    val giftData = ListState<PsmMessageDetail>()

    val giftVisible = ObservableBoolean(false)
    /**
     * Seeded from FloatRoomManager when this object is built and not refreshed here afterwards.
     */
    val playerState = ObservableBoolean(false).also {
        it.value = FloatRoomManager.isFloatOpen()
    }

    val timeOptions = listOf(60, 180)

    override fun onRoomEvent(eventId: Int, vararg extra: Any?) {

    }

    override fun onActivityAttached(act: SimpleActivityEx) {
        activity = act
        with(act) {
            giftLayout = findViewById(R.id.free_gift_ll)
            giftIcon = findViewById(R.id.gift_iv)
            popularLayout = findViewById(R.id.popular_value_layout)
            sharkEntrance = findViewById(R.id.shark_bite_entrance_iv)
        }
    }

    /**
     * A null gift is ignored; otherwise it is published for display and also appended to the
     * message list.
     */
    fun showGift(gift: PsmMessageDetail?) {
        gift ?: return
        giftData.value = gift
        addMessage(gift)
    }

    /**
     * Forces the SVGA content mode to FitEnd and turns on preloading before publishing it, so
     * observers of svgaData see the adjusted object.
     */
    fun showEnterRoom(info: EnterRoom?) {
        info ?: return
        enterRoomData.value = info
        info.svgaInfo?.contentMode = SvgaContentMode.FitEnd
        info.svgaInfo?.preloading = true
        svgaData.value = info.svgaInfo
    }

    /**
     * Slides in from one parent width away, from the right or from the left under RTL, to its
     * resting place while fading in, over 400 ms. AnimationSet(true) makes both parts share one
     * interpolator.
     */
    val showAnimation by lazy {
        val direction = if (LocaleHelper.isRtl()) -1f else 1f
        AnimationSet(true).apply {
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            addAnimation(TranslateAnimation(Animation.RELATIVE_TO_PARENT, direction, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f))
            duration = 400
        }
    }
    /**
     * Mirror of showAnimation: slides out toward the same side it entered from while fading out.
     */
    val hideAnimation by lazy {
        val direction = if (LocaleHelper.isRtl()) -1f else 1f
        AnimationSet(true).apply {
            addAnimation(AlphaAnimation(1.0f, 0.0f))
            addAnimation(TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, direction, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f))
            duration = 400
        }
    }

    fun refreshGifts() {
        messageBus.dispatch(giftMessages.lastIndex, true)
    }

    val hideKeyboardAction = ViewListeners.clickListener() {
        ServiceBus.post("room_hide_keyboard", true)
    }

    /**
     * Scrolls to the newest message and clears the flag that addMessage raises when a message
     * arrives while chat is hidden.
     */
    val hideGiftAction = ViewListeners.clickListener() {
        messageBus.dispatch(giftMessages.lastIndex, true)
        giftVisible.value = false
    }

    /**
     * Works only while roomOpen is true; otherwise it shows a toast. Each plugin lookup yields
     * null when no matching observer is registered for vmId, and the call is then skipped.
     */
    val showGiftAction = ViewListeners.clickListener() {
        if (roomOpen.get()) {
            if (RoomPreferences.isShowReceivedCappuccinoDialog()) {
                val dialogPlugin = RoomObserverRegistry.registry.getObservers(vmId)
                    ?.lastOrNull { it is DialogPluginImpl } as DialogPluginImpl?
                dialogPlugin?.showCappuccinoGift()
            }
            ServiceBus.post("room_hide_keyboard", true)
            val roomViewModel = RoomObserverRegistry.registry.getObservers(vmId)
                ?.lastOrNull { it is LiveRoomViewModel2 } as LiveRoomViewModel2?
            roomViewModel?.receiveFreeGift()
        } else {
            showObjectToastRes(R.string.live_room_make_cappuccino)
        }
    }

    fun resetGiftAnimating() {
        giftAnimating.value = false
    }

    val countdownAction = ViewListeners.clickListener() {
        startOrStopCountdown()
    }

    val musicAction = ViewListeners.clickListener() {
        val dialogPlugin = RoomObserverRegistry.registry.getObservers(vmId)
            ?.lastOrNull { it is DialogPluginImpl } as DialogPluginImpl?
        dialogPlugin?.showSharkBiteDialog()
    }

    val openMusicAction = ViewListeners.clickListener() {
        MusicPlayListDialog(activity).showDialog()
        val statsReporter = RoomObserverRegistry.registry.getObservers(vmId)
            ?.lastOrNull { it is RoomStatsReporter } as RoomStatsReporter?
        statsReporter?.reportMusic(true)
    }

    /**
     * Whenever this callback fires, keyboardOpen is reset to false.
     */
    val ticker: ActionCallback = CallbackFactory.ActionCallbackFactory.create {
        keyboardOpen.value = false
    }

    /**
     * Countdown is the seconds left to endTime on the server clock. With endTime 1000, a local
     * clock of 900000 ms (900 s) and a server difference of 20, it is 1000 - 920 = 80. It is
     * active only when open is true and that value is positive, so an endTime of 0 or a past time
     * leaves it inactive.
     */
    fun updateCountdown(open: Boolean, endTime: Long, highlightEndTime: Long) {
        keyboardOpen.value = open
        if (endTime != 0L) {
            countdown.value =
                endTime -
                        (System.currentTimeMillis() / 1000 + AppPreferences.getDifferenceFromServerTime())
        } else {
            countdown.value = 0L
        }
        this.highlightEndTime = highlightEndTime
        countdownActive.value = open && countdown.get() > 0
    }

    /**
     * The first access to pulseAnimator builds and starts it through its lazy initializer. Here it
     * keeps running only for a "start" event naming the current user; every other event cancels
     * it.
     */
    fun handleSharkBite(sharkBite: SharkBite) {
        sharkStarted.value = sharkBite.act == "start"
        FloatRoomManager.setSharkBite(sharkBite)
        if (sharkBite.act == "start") {
            if (sharkBite.currentUid == UserPreferences.user?.userId) {
                pulseAnimator.start()
            } else {
                pulseAnimator.cancel()
            }
        } else {
            pulseAnimator.cancel()
        }
        // Players are shown the shark-bite dialog on both "init" and "stop". A "stop" for a
        // non-player also clears the shared shark-bite state.
        if (sharkBite.act == "init" || sharkBite.act == "stop") {
            if (sharkBite.isPlayer) {
                val dialogPlugin = RoomObserverRegistry.registry.getObservers(vmId)
                    ?.lastOrNull { it is DialogPluginImpl } as DialogPluginImpl?
                dialogPlugin?.showSharkBiteDialog()
            }
        }
        if (sharkBite.act == "stop" && !sharkBite.isPlayer) {
            FloatRoomManager.setSharkBite(null)
        }
    }

    /**
     * Runs in scope, so the caller does not wait. A null or empty list is replaced by a new
     * one-item list rather than appended to. When chat is visible the list scrolls smoothly to the
     * new last index; otherwise giftVisible is raised instead.
     */
    fun addMessage(detail: PsmMessageDetail?, type: MessageType? = null) {
        scope.launch {
            if (detail == null) return@launch
            if (type != null) {
                detail.msgType = type
            }
            if (giftMessages.value.isNullOrEmpty()) {
                giftMessages.value = listOf(detail)
            } else {
                giftMessages.add(detail)
            }
            if (chatVisible.get()) {
                messageBus.dispatch(giftMessages.lastIndex, true)
            } else {
                giftVisible.value = true
            }
        }
    }

    /**
     * Unlike addMessage, this always scrolls, posting the scroll through runOnLooper with the
     * caller's smoothScroll choice, and it never changes message types. toList stores a copy when
     * the current list is empty.
     */
    fun addMessages(messages: List<PsmMessageDetail>?, smoothScroll: Boolean = true) {
        scope.launch {
            if (messages == null) return@launch
            if (giftMessages.value.isNullOrEmpty()) {
                giftMessages.value = messages.toList()
            } else {
                giftMessages.addAll(messages)
            }
            runOnLooper {
                messageBus.dispatch(giftMessages.lastIndex, smoothScroll)
            }
        }
    }

    /**
     * Keyframe fractions are parts of the animator's 1000 ms cycle. The view shakes sideways by 1
     * px until about 460 ms, with a slower swing between 200 and 340 ms, then rests at 0 for the
     * second half.
     */
    private val pulseAnimation by lazy {
        PropertyValuesHolder.ofKeyframe(
            View.TRANSLATION_X,
            Keyframe.ofFloat(0.00f, 0f),
            Keyframe.ofFloat(0.04f, -1f),
            Keyframe.ofFloat(0.08f, 1f),
            Keyframe.ofFloat(0.12f, -1f),
            Keyframe.ofFloat(0.16f, 1f),
            Keyframe.ofFloat(0.20f, -1f),
            Keyframe.ofFloat(0.34f, 1f),
            Keyframe.ofFloat(0.38f, -1f),
            Keyframe.ofFloat(0.42f, 1f),
            Keyframe.ofFloat(0.46f, -1f),
            Keyframe.ofFloat(0.50f, 0f),
            Keyframe.ofFloat(0.60f, 0f),
            Keyframe.ofFloat(0.70f, 0f),
            Keyframe.ofFloat(0.8f, 0f),
            Keyframe.ofFloat(0.9f, 0f),
            Keyframe.ofFloat(1.00f, 0f)
        )
    }

    /**
     * Runs in parallel with the shake: it rises to -12 px at 40% of the cycle, then eases back to
     * 0 by the end.
     */
    private val jumpAnimation by lazy {
        PropertyValuesHolder.ofKeyframe(
            View.TRANSLATION_Y,
            Keyframe.ofFloat(0.00f, 0f),
            // jump
            Keyframe.ofFloat(0.10f, -3f),
            Keyframe.ofFloat(0.20f, -6f),
            Keyframe.ofFloat(0.30f, -9f),
            Keyframe.ofFloat(0.40f, -12f),
            Keyframe.ofFloat(0.50f, -10f),
            Keyframe.ofFloat(0.60f, -8f),
            Keyframe.ofFloat(0.70f, -6f),
            Keyframe.ofFloat(0.80f, -4f),
            Keyframe.ofFloat(0.90f, -2f),
            Keyframe.ofFloat(1.00f, 0f)
        )
    }

    /**
     * Plays two phases back to back for a total of 800 ms, then restores the layout. If dp(38)
     * converts to 100 px and dp(50) to 130 px, with the countdown active, a popular bar 60 px tall
     * and shark bite started, segmentSecond = 100 + 60 + 130 + 60 = 350.
     */
    fun playGiftAnimation() {
        val set = AnimatorSet()
        val targetView = giftLayout ?: return
        // The absolute y is captured before any translation so onAnimationEnd can put the layout
        // back in place.
        val y = targetView.y
        val converter = ConverterFactory.forMode(ScaleMode.HEIGHT)
        val segmentFirst = converter.dp(38).toFloat()
        val hasPopular = countdownActive.value == true
        val popularHeight = popularLayout?.height?.toFloat() ?: 0f
        var segmentSecond: Float = if (hasPopular) {
            converter.dp(38) + popularHeight
        } else {
            converter.dp(38).toFloat()
        }
        if (sharkStarted.value == true) {
            segmentSecond += converter.dp(50) + popularHeight
        }
        // Uses the icon's y when the icon exists, otherwise the negated layout y, takes the
        // absolute value and adds 24 dp of extra travel.
        val segmentThird = abs(giftIcon?.y ?: (0 - targetView.y)) + converter.dp(24)

        // 1.向上弹
        val firstAnimation = ObjectAnimator.ofFloat(targetView, "translationY", 0f, -segmentFirst).apply {
            duration = 400
        }

        // 2.缩小，然后平移到图标的位置
        val secondAnimation = AnimatorSet().apply {
            // Both scale animators and the translate animator are added with separate play calls
            // and no ordering, so all three start together and last 400 ms.
            val scaleXAnimator = ObjectAnimator.ofFloat(targetView, "scaleX", 1f, 0.5f).apply {
                duration = 400
            }
            play(scaleXAnimator)
            val scaleYAnimator = ObjectAnimator.ofFloat(targetView, "scaleY", 1f, 0.5f).apply {
                duration = 400
            }
            play(scaleYAnimator)
            val translateYAnimator =
                ObjectAnimator.ofFloat(targetView, "translationY", -segmentFirst, segmentSecond + segmentThird).apply {
                    duration = 400
                }
            play(translateYAnimator)
        }

        // The second phase must wait, because its translationY starts at -segmentFirst, the value
        // the first phase ends on.
        set.play(secondAnimation).after(firstAnimation)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) = Unit

            // Clears the saved free-gift timestamp and the animating flag at once. After 500 ms it
            // puts the layout back at its original y and full scale, then asks the room view model
            // to load the next free gift.
            override fun onAnimationEnd(animation: Animator?) {
                RoomPreferences.setFreeGiftTimestamp(0L)
                giftAnimating.value = false
                giftLayout?.postDelayed({
                    giftLayout?.y = y
                    giftLayout?.scaleX = 1f
                    giftLayout?.scaleY = 1f
                    val roomViewModel = RoomObserverRegistry.registry.getObservers(vmId)
                        ?.lastOrNull { it is LiveRoomViewModel2 } as LiveRoomViewModel2?
                    roomViewModel?.loadFreeGift()
                }, 500)
            }

            override fun onAnimationCancel(animation: Animator?) = Unit

            override fun onAnimationStart(animation: Animator?) = Unit
        })
        set.start()
    }

    /**
     * A countdown of 0 means none is running, so it offers the actions to start one; any other
     * value, even a negative one, offers turning it off.
     */
    fun startOrStopCountdown(){
        if (countdown.get() == 0L) {
            val dialogPlugin = RoomObserverRegistry.registry.getObservers(vmId)
                ?.lastOrNull { it is DialogPluginImpl } as DialogPluginImpl?
            dialogPlugin?.showPopularValueActions()
        } else {
            val dialogPlugin = RoomObserverRegistry.registry.getObservers(vmId)
                ?.lastOrNull { it is DialogPluginImpl } as DialogPluginImpl?
            dialogPlugin?.showTurnOffPopular()
        }
    }

    // Started as soon as it is first created
    private val pulseAnimator: ObjectAnimator by lazy {
        // One animator drives both holders on sharkEntrance, repeating the 1000 ms cycle until
        // handleSharkBite cancels it.
        ObjectAnimator.ofPropertyValuesHolder(sharkEntrance, pulseAnimation, jumpAnimation).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
        }.also {
            it.start()
        }
    }
}
