/*
 * Bottom sheet around a tag-selection fragment declared in its layout. Tags handed in through
 * setSelectedTagData are held until onContentReady finds the fragment and copies them into it.
 * Done reports the fragment's selectedTags to onDoneClick, and onRelease removes the fragment from
 * the activity's fragment manager.
 */
package com.pellerix.voice.design.ui.dialog.me

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.binding2.DialogTagBinding
import com.pellerix.voice.design.ui.frag.me.TagFrag
import com.pellerix.voice.model.me.TagContent
import lib.basic.ui.dialog.BaseAhleenDialog
import lib.basic.ui.dialog.anim.BottomAnimation
import lib.basic.ui.dialog.anim.DialogAnimation
import vector.ext.ElseBlock
import vector.listener.ViewClickAction
import vector.listener.ViewListeners

class TagDialog(context: Context) : BaseAhleenDialog(context) {

    val clickClose: ViewClickAction = ViewListeners.onClick {
        dismiss()
    }

    var onDoneClick: ((List<TagContent>) -> Unit)? = null

    /**
     * If the fragment was never found, no callback fires, but the dialog still closes.
     */
    val clickDone: ViewClickAction = ViewListeners.onClick {
        frag?.also {
            onDoneClick?.invoke(it.selectedTags)
        }
        dismiss()
    }

    override fun onCreateBinding(): ViewDataBinding {
        return DialogTagBinding.inflate(layoutInflater, this, false)
            .apply {
                setTag(this@TagDialog)
            }
    }

    override fun onInit() {
        setGravity(Gravity.BOTTOM)
    }

    override fun createAnimation(view: View): DialogAnimation? {
        return BottomAnimation(view)
    }
    var frag: TagFrag? = null
    private var selectedTagData: List<TagContent>? = null
    /**
     * This only stores the list, which reaches the fragment only if it is set before
     * onContentReady runs.
     */
    fun setSelectedTagData(list: List<TagContent>) {
        selectedTagData = list
    }

    /**
     * Picks up the tag fragment from the layout and applies the pending selection.
     */
    override fun onContentReady() {
        (context as? AppCompatActivity)?.apply {
            // The cast needs a TagFrag under this ID in the layout and throws otherwise.
            frag = supportFragmentManager.findFragmentById(R.id.tag_frag) as TagFrag
            selectedTagData?.also {
                // toMutableList gives the fragment its own copy, so its edits do not change the
                // caller's list.
                frag?.selectedTags = it.toMutableList()
            }
        }
        ElseBlock()
    }

    override fun onRelease() {
        (context as? AppCompatActivity)?.apply {
            frag?.also {
                // commitAllowingStateLoss lets the removal go ahead even after the activity has
                // saved its state.
                supportFragmentManager.beginTransaction()
                    .remove(it)
                    .commitAllowingStateLoss()
            }
        }
        ElseBlock()
    }
}
