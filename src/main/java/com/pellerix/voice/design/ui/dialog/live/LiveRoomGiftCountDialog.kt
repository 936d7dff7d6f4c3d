/*
 * A bottom list of gift-count choices shown without dimming. setData fills countData, and an item
 * click looks up the clicked position and passes that GiftCount to onSelectCount. The layout binds
 * to this dialog to get the adapter, the data, the click listener and rightMargin.
 */
package com.pellerix.voice.design.ui.dialog.live

import android.content.Context
import android.view.Gravity
import androidx.databinding.ViewDataBinding
import com.pellerix.voice.binding2.GiftCountDialogBinding
import com.pellerix.voice.model.live.GiftCount
import com.pellerix.voice.live.adapter.GiftCountAdapter
import lib.basic.ui.dialog.BaseAhleenDialog
import app.ObservableList
import vector.display.ConverterFactory
import vector.display.ScaleMode
import vector.listener.ViewListeners

class LiveRoomGiftCountDialog(context: Context): BaseAhleenDialog(context) {

    /** 右边距（按宽度换算） */
    val rightMargin: Int = ConverterFactory.converter(ScaleMode.WIDTH).toPx(111)

    /** 点击选中 */
    var onSelectCount: ((GiftCount) -> Unit) ? = null

    /** 礼物数量的适配器 */
    val countAdapter by lazy {
        GiftCountAdapter()
    }

    /** 礼物数量的数据 */
    val countData = ObservableList<GiftCount>()

    /** 点击礼物列表 */
    val onClickItem = ViewListeners.ItemClick.create { view, position ->
        countData.value?.getOrNull(position)?.let { count ->
            this.onSelectCount?.invoke(count)
        }
        // Dismiss runs even when the data is null or the position is out of range, so such a click
        // only closes the dialog.
        dismiss()
    }

    override fun inflateBinding(): ViewDataBinding {
        val binding = GiftCountDialogBinding.inflate(layoutInflater, this, false)
        binding.dialog = this
        return binding
    }

    override fun configureWindow() {
        setDimAmount(0.0f)
        setGravity(Gravity.BOTTOM)
    }

    /** 填充数据 */
    fun setData(data: List<GiftCount>?) {
        countData.value = data
    }

}
