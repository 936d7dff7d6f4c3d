/*
 * Lists music tracks with 1-based row numbers, dims tracks that are not normal, highlights the
 * keyword while searching, and keeps the playing song in playingData for rows to compare against.
 */
package com.pellerix.voice.live.adapter.music

import android.text.SpannableString

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import app.ListState

import com.pellerix.voice.R
import com.pellerix.voice.model.live.Music

import lib.pellerix.spans.StringUtils

import vector.background.adapter.SingleTypeBindingAdapter

class MusicPlayingAdapter(
    owner: LifecycleOwner?,
    val isSearching: Boolean = false
) : SingleTypeBindingAdapter<Music>(owner) {

    val playingData = ListState<Music>()

    var keyword: String = ""

    override fun getLayoutId(): Int = R.layout.layout_item_music_playing

    override fun bindItem(item: Music, binding: ViewDataBinding) {
        binding.setVariable(1, this)
        binding.setVariable(10, item)
        // currentPosition 0 becomes the label "1".
        binding.setVariable(21, (currentPosition + 1).toString())
    }

    fun getAlpha(item: Music): Float = if (item.isNormal) 1.0f else 0.12f

    /**
     * Depends on isSearching, not on keyword content, so a blank keyword still goes to highlight
     * while searching.
     */
    fun highlightTitle(item: Music): SpannableString = if (isSearching) {
        StringUtils.highlight(item.title, keyword, R.color.color_ffc600)
    } else {
        SpannableString(item.title)
    }

    fun setPlaying(music: Music?) {
        // A null music leaves playingData unchanged.
        music?.let { playingData.setValue(it) }
    }

    fun isSameTrack(item: Music, now: Music?): Boolean = item._id == now?._id

    /**
     * The ids must match, and the playing flag may come from either copy.
     */
    fun isSameTrackPlaying(item: Music, now: Music?): Boolean = item._id == now?._id
            && (item.isPlaying || now?.isPlaying == true)
}
