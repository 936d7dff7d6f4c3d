/*
 * Shows a list of LiveRoomMember entries from an ObservableList in a dialog pinned to the bottom
 * with no dim, and reports the tapped entry through a callback. The layout binding gets the dialog
 * itself as its variable, so the layout reaches the adapter, the list and the click listener
 * through it. setData replaces the whole list. A tap looks up the entry by position, calls
 * onSelectItem if one is set, then dismisses.
 */
package com.pellerix.voice.design.ui.dialog.live

import android.content.Context
import android.view.Gravity
import androidx.databinding.ViewDataBinding
import app.ObservableList
import com.pellerix.voice.binding2.LiveRoomGiftNumberDialogBinding
import com.pellerix.voice.live.adapter.LiveGiftNumberAdapter
import com.pellerix.voice.model.live.LiveRoomMember
import lib.basic.ui.dialog.BaseAhleenDialog
import vector.display.ActivityScaleMode
import vector.display.ScaleMode
import vector.listener.ViewListeners

@ActivityScaleMode(ScaleMode.WIDTH)
class LiveRoomGiftNumberDialog(context: Context) : BaseAhleenDialog(context) {

    var onSelectItem : ((LiveRoomMember) -> Unit)? = null

    override fun createBinding(): ViewDataBinding {
        return LiveRoomGiftNumberDialogBinding.inflate(layoutInflater, this, false).also { it.dialog = this }
    }

    override fun onInitWindow() {
        setDimAmount(0f)
        setGravity(Gravity.BOTTOM)
    }

    val numberAdapter by lazy {
        LiveGiftNumberAdapter()
    }

    val numberData = ObservableList<LiveRoomMember>()

    /**
     * If the list is null or the position is out of range, the callback is skipped but the dialog
     * still dismisses.
     */
    val onClickItem = ViewListeners.RecyclerListenerFactory.viewIntListener { view, position ->
        numberData.value?.getOrNull(position)?.let {
            onSelectItem?.invoke(it)
        }
        dismiss()
    }

    fun setData(data : List<LiveRoomMember>?){
        numberData.value = data
    }
}
