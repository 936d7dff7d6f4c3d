/*
 * Manages tag selection grouped under parent tags. setTags stamps each child with its parent's id
 * and list position, marks the children found in selectedTagContents and publishes the list.
 * toggleTag uses those positions to find the parent and keep its selectedNum count.
 * getSelectedTags collects every selected child.
 */
package com.pellerix.voice.design.viewModel.me

import androidx.lifecycle.viewModelScope
import app.ObservableList
import com.pellerix.voice.model.me.Tag
import com.pellerix.voice.model.me.TagContent
import com.pellerix.voice.profile.ProfileRepository
import eth.model.Live
import flow.lifecycle.bindFlow
import vector.viewmodel.BaseViewModel
class TagViewModel : BaseViewModel() {
    var selectedTagContents: MutableList<TagContent>? = null
    private val tagRepository = ProfileRepository()
    val tagListLive: ObservableList<Tag> = ObservableList()
    val tagListResult = Live<List<Tag>>()

    fun toggleTag(tag: TagContent) {
        // The parent is found by bigTagPos, which setTags must already have set for this list.
        tagListLive.value?.let { tags ->
            val parentTag = tags[tag.bigTagPos] ?: return@let
            if (tag.isSelected) {
                tag.isSelected = false
                parentTag.selectedNum--
            } else {
                // At the limit, the whole group is cleared and only this tag is selected. For
                // example, with a max of 1 and A chosen, tapping B leaves just B selected and a
                // count of 1.
                if (parentTag.selectedNum < parentTag.maxSelectedNum) {
                    tag.isSelected = true
                    parentTag.selectedNum++
                } else {
                    parentTag.data?.forEach { it.isSelected = false }
                    parentTag.selectedNum = 0
                    tag.isSelected = true
                    parentTag.selectedNum++
                }
            }
        }
    }

    fun setTags(tagList: List<Tag>) {
        for ((index, tag) in tagList.withIndex()) {
            tag.data?.forEach { tagContent ->
                tagContent.bigTagId = tag.id
                tagContent.bigTagPos = index
            }
        }
        // Each id match adds to the parent's existing selectedNum, which is not reset first.
        selectedTagContents?.forEach { selectedTag ->
            tagList.forEach { parentTag ->
                parentTag.data?.forEach { tagContent ->
                    if (selectedTag.id == tagContent.id) {
                        tagContent.isSelected = true
                        parentTag.selectedNum++
                    }
                }
            }
        }
        tagListLive.value = tagList
    }

    fun getSelectedTags(): MutableList<TagContent> {
        val selectedTagContents = mutableListOf<TagContent>()
        // The result follows group order, then child order within each group.
        tagListLive.value?.forEach {
            it.data?.forEach { tagContent ->
                if (tagContent.isSelected) {
                    selectedTagContents.add(tagContent)
                }
            }
        }
        return selectedTagContents
    }

    fun loadTags() = tagRepository.getTags().bindFlow(tagListResult)
        .binderOnProcessor(viewModelScope)
}
