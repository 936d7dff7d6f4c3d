/*
 * Keeps one floating live-room window per activity class and keeps every window in step with the
 * current room. After register, each new activity gets a window once its first layout pass
 * finishes. The window is shown or made invisible on resume, following the room state, and it is
 * detached when its activity is destroyed. setRoomState, toggleFloat and setPosition then push
 * visibility, cover and position to all live windows. Hiding with needQuit also records analytics,
 * calls the jump callback with false and clears the room and shark-bite state held in this
 * singleton.
 */
package com.pellerix.voice.floatroom

import android.app.Activity
import android.app.Application
import android.view.ViewTreeObserver
import app.analytics.AnalyticsEvent
import com.pellerix.voice.account.RoomPreferences
import com.pellerix.voice.model.live.game.SharkBite
import com.pellerix.voice.view.floatView.LiveRoomWindow
import com.lib.im.ImManager
import vector.AppGlobals
import vector.ext.runOnMain
import vector.ext.view.hide
import vector.ext.view.invisible
import vector.ext.view.show
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

object FloatRoomManager {

    /**
     * Keyed by activity class name, so a second instance of the same activity class gets no window
     * of its own while the first entry remains.
     */
    private val contextMap = ConcurrentHashMap<String, ActivityWindow>()
    /**
     * Null means no room; a window is shown only when this is visible and has a non-blank numId.
     */
    private var roomState: LiveRoomInfo? = null
    private var sharkBite: SharkBite? = null
    /**
     * -1 marks "no position yet"; new windows are moved only when both coordinates differ from -1.
     */
    private var posX: Int = -1
    private var posY: Int = -1
    private var enterTime: Long = 0
    /**
     * Receives the old enterTime in toggleFloat; 0 makes trackExitRoom skip the exit event.
     */
    private var previousTime: Long = 0
    private var floatOpen: Boolean = false
    /**
     * Set by a shark bite whose act is "init"; cleared by a null shark bite or resetFlags.
     */
    var isInitFlag: Boolean = false
        private set
    private var initDone: Boolean = false
    /**
     * Receives the room numId, with true from jumpToRoom and false when the room is quit.
     */
    private var jumpBlock: ((String, Boolean) -> Unit)? = null

    fun getEnterTime(): Long = enterTime

    /**
     * Returns an empty string when no room is set.
     */
    fun getRoomNumId(): String = roomState?.info?.numId ?: ""

    fun getRoomInfo() = roomState?.info

    fun getSharkBite(): SharkBite? = sharkBite

    /** Register the lifecycle callbacks. */
    fun register(application: Application, jumpBlock: ((String, Boolean) -> Unit)? = null, onCreate : (Activity) -> Unit) {
        // Replaces any earlier callback; calling register again adds a second set of lifecycle
        // callbacks.
        FloatRoomManager.jumpBlock = jumpBlock
        application.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: android.os.Bundle?) {
                    // Waits for the first layout so the window attaches to a laid-out decor view;
                    // the listener removes itself, so it runs once per created activity.
                    activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                createWindowForActivity(activity)
                                activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        }
                    )
                    // Runs immediately, before the deferred window creation above.
                    onCreate(activity)
                }

                override fun onActivityStarted(activity: Activity) {}
                // Re-syncs visibility on resume, since the room state may have changed while the
                // activity was in the background.
                override fun onActivityResumed(activity: Activity) = showWindowForActivity(activity)
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: android.os.Bundle) {}
                override fun onActivityDestroyed(activity: Activity) = removeActivityWindow(activity)
            }
        )
    }

    fun isFloatOpen() = floatOpen

    fun resetFlags() {
        isInitFlag = false
        initDone = false
    }

    fun jumpToRoom() {
        jumpBlock?.invoke(getRoomNumId(), true)
    }

    private fun showWindowForActivity(activity: Activity) {
        // Excluded activities have no entry and are left alone.
        val aw = contextMap[activity.javaClass.name] ?: return
        val window = aw.window
        val numId = roomState?.info?.numId
        if (roomState?.visible == true && !numId.isNullOrBlank()) {
            window.show()
        } else {
            window.invisible()
        }
    }

    private fun trackExitRoom() {
        val numId = roomState?.info?.numId
        // Example: previousTime 1000 and current time 61000 give duration "60000".
        if (!numId.isNullOrBlank() && previousTime != 0L) {
            val duration = (System.currentTimeMillis() - previousTime).toString()
            AnalyticsEvent("btn_exitroom").putParams(
                mapOf(
                    "roomid" to numId,
                    "duration" to duration,
                    "onmic_duration" to ImManager.getAccumulatedTime()
                )
            )
        }
    }

    private fun trackStopMusic() {
        // Emits the event only while music is playing.
        if (ImManager.isMusicPlaying()) {
            val music = MusicPlaylist.getCurrentMusic()
            val numId = getRoomNumId()
            AnalyticsEvent("btn_stop_music").putParams(
                mapOf(
                    "item_name" to music?.displayName,
                    "playtime" to ImManager.getPlayDuration().toString(),
                    "tag_id" to numId
                )
            )
        }
    }

    fun setEnterTime(time: Long) {
        enterTime = time
    }

    fun setFloatOpen(open: Boolean) {
        floatOpen = open
    }

    /**
     * A visible info shows all windows through toggleFloat(true), which skips the quit steps; a
     * non-visible info only stores state and hides nothing.
     */
    fun setRoomState(info: LiveRoomInfo) {
        roomState = info
        if (info.visible) {
            toggleFloat(true)
        }
    }

    /**
     * A null value clears both flags, an "init" act sets them, and any other act leaves them
     * unchanged.
     */
    fun setSharkBite(info: SharkBite?) {
        if (info == null) {
            isInitFlag = false
            initDone = false
        }
        if (info?.act == "init") {
            initDone = true
            isInitFlag = true
        }
        sharkBite = info
    }

    fun toggleFloat(show: Boolean, needQuit: Boolean = true, recordTime: Boolean = false) {
        // Example: enterTime 5000 with needQuit and recordTime makes previousTime 5000 and
        // enterTime the current time.
        if (needQuit && recordTime) {
            previousTime = enterTime
            enterTime = System.currentTimeMillis()
        }
        // Updated first so activities resumed later read the same visibility.
        roomState?.visible = show
        // The quit steps run once after this loop, even when no live activity window exists.
        contextMap.forEach { (_, aw) ->
            val fa = aw.reference.get()
            // Skips windows whose activity has been collected, is finishing or is destroyed.
            if (fa?.isFinishing == false && !fa.isDestroyed) {
                if (show) {
                    val window = aw.window
                    window.setCover(roomState?.info?.roomCover)
                    window.show()
                } else {
                    // Hiding goes through runOnMain, while showing runs on the calling thread.
                    runOnMain {
                        aw.window.hide()
                    }
                }
            }
        }
        // The analytics and callback calls read numId from roomState, so they must run before
        // roomState is cleared below.
        if (!show && needQuit) {
            trackStopMusic()
            floatOpen = false
            jumpBlock?.invoke(getRoomNumId(), false)
            RoomPreferences.setFreeGiftTimestamp(0)
            trackExitRoom()
            roomState = null
            sharkBite = null
        }
    }

    /**
     * Stored so windows created later start at the same position.
     */
    fun setPosition(x: Int, y: Int) {
        this.posX = x
        this.posY = y
        contextMap.forEach { (_, aw) ->
            val fa = aw.reference.get()
            if (fa?.isFinishing == false && !fa.isDestroyed) {
                aw.window.moveTo(x, y)
            }
        }
    }

    private fun createWindowForActivity(activity: Activity) {
        val className = activity.javaClass.name
        // Only activities of this app (without the "dev" suffix) or of the IM module get a window
        val packageName = AppGlobals.appContext.packageName.replace("dev", "")
        if (!className.contains(packageName) && !className.contains("com.lib.im.activity")) return

        // Screens matched by these substrings never get a window.
        if (className.contains("ui.activity.live") ||
            className.contains("ClipPhotoActivity") ||
            className.contains("AvatarPreviewActivity") ||
            className.contains("SplashActivity") ||
            className.contains("CommonDialogActivity")
        ) return
        if (contextMap.containsKey(activity.javaClass.name)) return

        val weakContext = WeakReference(activity)
        // The comparison with false also rejects a cleared reference, where the value is null.
        if (weakContext.get()?.isFinishing != false || weakContext.get()?.isDestroyed != false) return

        // setCover returns the window itself, so a null result ends creation without storing an
        // entry.
        val floatRootContainer = weakContext.get()?.let { LiveRoomWindow(it) }
            ?.setCover(roomState?.info?.roomCover) ?: return
        floatRootContainer.attach()
        val numId = roomState?.info?.numId

        // Same visibility rule as showWindowForActivity.
        if (roomState?.visible == true && !numId.isNullOrBlank()) {
            floatRootContainer.show()
        } else {
            floatRootContainer.invisible()
        }
        if (posX != -1 && posY != -1) {
            floatRootContainer.moveTo(posX, posY)
        }
        contextMap[activity.javaClass.name] = ActivityWindow(weakContext, floatRootContainer)
    }

    private fun removeActivityWindow(activity: Activity) {
        val activityWindow = contextMap[activity.javaClass.name]
        // Removes the entry only when it belongs to this exact instance, so destroying another
        // instance of the same class keeps the live window.
        if (activityWindow?.reference?.get() !== activity) return
        activityWindow?.window?.detach()
        contextMap.remove(activity.javaClass.name)
    }
}
