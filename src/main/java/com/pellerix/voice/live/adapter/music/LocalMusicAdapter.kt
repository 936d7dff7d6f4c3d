/*
 * Lists local music tracks in one layout and lets the row title highlight a search keyword held on
 * the adapter.
 */
package com.pellerix.voice.live.adapter.music

import android.text.SpannableString

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.pellerix.voice.R
import com.pellerix.voice.model.live.Music

import lib.pellerix.spans.StringUtils

import vector.background.adapter.SingleTypeBindingAdapter

class LocalMusicAdapter(owner: LifecycleOwner) : SingleTypeBindingAdapter<Music>(owner) {

    var keyword: String = ""

    override fun getLayoutId(): Int = R.layout.layout_item_local_music

    override fun bindItem(item: Music, binding: ViewDataBinding) {
        binding.setVariable(10, item)
        binding.setVariable(1, this)
    }

    /**
     * A blank keyword (empty or whitespace only) gives the plain title; otherwise
     * StringUtils.highlight marks the keyword with color_ffc600.
     */
    fun highlightTitle(item: Music): SpannableString = if (keyword.isNotBlank()) {
        StringUtils.highlight(item.title, keyword, R.color.color_ffc600)
    } else {
        SpannableString(item.title)
    }
}
