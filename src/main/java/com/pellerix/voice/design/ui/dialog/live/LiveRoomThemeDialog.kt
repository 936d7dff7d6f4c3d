/*
 * A bottom dialog that lets the user pick a room background from a three-column grid and apply it
 * to one room. The caller fills it with updateData, which sets both the list and the room id that
 * the request later uses. An item click marks one background as selected, and the done click sends
 * the edit request for that choice. When the request returns data, the new image is posted on
 * ServiceBus and the dialog closes.
 */
package com.pellerix.voice.design.ui.dialog.live

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.ObservableList
import com.pellerix.voice.binding2.DialogLiveRoomThemeBinding
import com.pellerix.voice.live.adapter.RoomThemeAdapter
import com.pellerix.voice.data.live.RoomEditor
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.model.live.LiveRoomBg
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindFlow
import lib.ahleen.model.EmptyModel
import lib.pellerix.spans.withLoadingContext
import lib.basic.ui.dialog.BaseAhleenDialog
import lib.basic.ui.dialog.animator.DialogAnimator
import lib.basic.ui.dialog.animator.TranslateAnimator
import vector.util.RecyclerLayouts
import vector.util.SystemBarSizes
import vector.listener.ViewListeners

class LiveRoomThemeDialog(context: Context) : BaseAhleenDialog(context) {
    private val bgApi = RoomEditor()
    private val requestModel = Live<EmptyModel>()
    private val bgList = ObservableList<LiveRoomBg>()
    private var roomId: String = ""

    /**
     * Stays null until an item is tapped, so a done click made before any selection sends nothing.
     */
    private var selectedBg: LiveRoomBg? = null
    private val onClickDoneListener = ViewListeners.onClick {
        selectedBg?.let { setBackground(it).withLoadingContext(context) }
    }

    private val onClickItemListener = ViewListeners.RecyclerListenerFactory.viewIntListener { itemView, position ->

        bgList.value?.filter { it.isSelect == 1 } ?.forEach { it.isSelect = 0 }
        bgList.value?.getOrNull(position)?.isSelect = 1
        selectedBg = bgList.value?.getOrNull(position)

    }

    fun updateData(list: List<LiveRoomBg>, id: String) {
        this.bgList.value = list
        this.roomId = id
    }

    fun getData() = bgList

    fun getOnClickDone() = onClickDoneListener

    fun getOnClickItem() = onClickItemListener

    val topMargin = SystemBarSizes.getStatusBarHeight()

    val adapter by lazy { RoomThemeAdapter(this) }
    val themeLM = RecyclerLayouts.createGridManager(3)

    override fun createBinding(): ViewDataBinding {
        // The layout reads this dialog's public getters, such as the adapter, the layout manager
        // and the listeners, through the binding's dialog variable.
        return DialogLiveRoomThemeBinding.inflateWithGroup(layoutInflater, this, false).also {
            it.dialog = this
        }
    }

    override fun createAnimator(view: View): DialogAnimator? = TranslateAnimator(view)

    override fun initDialog() {
        setDimAmount(0f)
        setGravity(Gravity.BOTTOM)
    }


    private fun setBackground(data:LiveRoomBg):Binder2<EmptyModel>{
        return bgApi.editRoomInfo2(
            roomId,
            bgId = data.id
        ).bindFlow(requestModel).observeData(this) {
            // The image of the chosen background is posted before the dialog closes.
            ServiceBus.post("refresh_room_bg", data.img)
            dismiss()
        }.launchIn(lifecycleScope)
    }


}
