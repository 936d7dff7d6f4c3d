/*
 * Loads dice emotions from EmotionTable.diceIconMap into a four-column grid. A chosen emotion is
 * posted to ServiceBus as "send_big_emotion" with an analytics event, at most once per three
 * seconds; faster taps show a frequency toast instead.
 */
package com.pellerix.voice.design.viewModel.emotion

import app.ObservableList
import app.analytics.AnalyticsEvent
import app.emoji.EmotionTable
import com.pellerix.voice.R
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.model.emotion.Emotion
import java.util.Random
import lib.pellerix.view.showObjectToastText
import vector.viewmodel.BaseViewModel
import vector.util.BitmapHelper2
import vector.util.RecyclerLayouts

class EmotionViewModel : BaseViewModel() {
    private val random = Random()

    companion object {
        private const val COLUMN_COUNT = 4
    }

    /**配置表情列表*/
    val gridConfig = RecyclerLayouts.createGridManager(COLUMN_COUNT)
    val emotions = ObservableList<Emotion>()

    /**表情频繁发送时间限制*/
    private val minIntervalMillis = 3 * 1000L
    /**
     * Starts at 0, so with wall-clock millis the first send passes the interval check.
     */
    private var lastSendTime: Long = 0

    /**
     * 发送大表情
     */
    fun sendBigEmotion(emotion: Emotion) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastSendTime > minIntervalMillis) {
            // Set before posting, so the three-second window is measured from this accepted send;
            // rejected taps do not extend it.
            lastSendTime = currentTime
            // Id 0 gets a random roll in extra: nextInt(6) yields 0 to 5, plus one gives 1 to 6.
            // Other ids are posted as they are.
            if (emotion.id == 0) {
                val randomNumber = random.nextInt(6) + 1
                emotion.extra = randomNumber.toString()
            }

            ServiceBus.post("send_big_emotion", emotion)
            AnalyticsEvent("btn_dice_room").send()
        } else {
            showObjectToastText(
                BitmapHelper2.getString(R.string.live_room_speech_is_frequent)
            )
        }
    }

    fun loadEmotions() {
        val temp: MutableList<Emotion> = ArrayList()
        for ((key, value) in EmotionTable.diceIconMap) {
            val emotion = Emotion()
            emotion.id = key
            emotion.drawable = value
            temp.add(emotion)
        }
        emotions.value = temp
    }
}
