/*
 * A fragment with no logic of its own, whose view is just the inflated FragEmptyBinding layout.
 */
package com.pellerix.voice.design.ui.frag

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.binding2.FragEmptyBinding
import inject.annotation.creator.Creator
import vector.mvvm.view.fragment.BaseFragment

@Creator
class EmptyFrag : BaseFragment() {

    override fun createBinding(): ViewDataBinding {
        return FragEmptyBinding.inflate(layoutInflater)
    }

}
