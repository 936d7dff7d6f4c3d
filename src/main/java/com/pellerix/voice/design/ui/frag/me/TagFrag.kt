/*
 * Shows the tags loaded through TagViewModel and lets the user toggle them. The adapter forwards
 * each click to vm.toggleTag, and selectedTags reads and presets the selection through the view
 * model.
 */
package com.pellerix.voice.design.ui.frag.me

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.binding2.FragTagBinding
import com.pellerix.voice.model.me.TagContent
import com.pellerix.voice.feedback.TagAdapter
import com.pellerix.voice.design.viewModel.me.TagViewModel
import inject.annotation.creator.Creator
import lib.ahleen.fragment.BaseFragment
import lib.pellerix.spans.withViewStateFragment

@Creator
class TagFrag : BaseFragment<TagViewModel>() {

    val tagAdapter by lazy {
        TagAdapter().apply {
            // this@TagFrag is needed because inside apply a plain this is the adapter.
            setClickListener { tag -> this@TagFrag.vm.toggleTag(tag) }
        }
    }

    private fun observeTags() = vm.loadTags().withViewStateFragment(this)

    /**
     * No backing field: assigning presets vm.selectedTagContents; reading gives the tags selected
     * now.
     */
    var selectedTags: MutableList<TagContent>
        set(value) {
            vm.selectedTagContents = value
        }
        get() = vm.getSelectedTags()

    override fun reloadData() {
        observeTags()
    }

    override fun initData() {
        observeTags()
        // Each new tag list is passed on as a mutable copy, so setTags never receives the
        // LiveData's own list instance.
        vm.tagListResult.observeValue(this) {
            vm.setTags(it.toMutableList())
        }
    }

    override fun createBinding(): ViewDataBinding {
        return FragTagBinding.inflate(layoutInflater).apply {
            tagFragment = this@TagFrag
            tagPresenter = vm
        }
    }
}
