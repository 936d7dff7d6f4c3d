/*
 * Builds a seven-column grid config and a list of Emotion items, one per
 * EmotionTable.codeResourceMap entry, taking the key as name and the value as drawable.
 */
package com.pellerix.voice.design.viewModel.emotion

import app.ObservableList
import app.emoji.EmotionTable
import com.pellerix.voice.model.emotion.Emotion
import vector.viewmodel.BaseViewModel
import vector.util.RecyclerLayouts

class EmotionListViewModel : BaseViewModel() {

    companion object {
        private const val COLUMN_COUNT = 7
    }

    val gridConfig = RecyclerLayouts.createGridManager(COLUMN_COUNT)

    val emotions = ObservableList<Emotion>()
    fun loadEmotions() {
        val temp: MutableList<Emotion> = ArrayList()
        for ((key, value) in EmotionTable.codeResourceMap) {
            val emotion = Emotion()
            emotion.name = key
            emotion.drawable = value
            temp.add(emotion)
        }
        // The list is replaced in one assignment, so observers get the full set at once.
        emotions.value = temp
    }
}
