/*
 * Drop-down popup that lists mic operations as MicOperate entries built from a status code and a
 * lock flag. The layout binding gets this popup as its dialog variable, which exposes operates,
 * adapter, divider and itemClick to the layout. updateOperates replaces the contents of the
 * observable operates list. A tap at a position looks up that entry, passes it to operateListener
 * and closes the popup. showBelow anchors the popup under a given view.
 */
package com.pellerix.voice.design.ui.dialog.live

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import app.ObservableList
import com.pellerix.voice.R
import com.pellerix.voice.binding2.DialogLiveRoomOnlineBinding
import com.pellerix.voice.live.adapter.MicOperateAdapter
import com.pellerix.voice.model.live.MicOperate
import com.pellerix.voice.model.live.MicOperateType
import lib.pellerix.view.list.ListDivider
import vector.listener.ViewListeners
import vector.display.ConverterFactory
import vector.util.resString

class MicOperatePopup(
    val activity: FragmentActivity
) : PopupWindow(activity) {

    /**
     * Receives the tapped entry before the popup closes; if it is null, a valid tap still closes
     * the popup.
     */
    var operateListener: ((MicOperate) -> Unit)? = null
    val operates = ObservableList<MicOperate>()
    val adapter by lazy {
        MicOperateAdapter(activity)
    }
    val divider by lazy {
        ListDivider.build {
            setColorRes(R.color.color_33ffffff)
            setStartMargin(ConverterFactory.forContext().dpToPx(12))
            setEndMargin(ConverterFactory.forContext().dpToPx(12))
            setSize(1)
        }
    }
    /**
     * If the position is out of range or the list value is null, getOrNull yields null, so nothing
     * is invoked and the popup stays open.
     */
    val itemClick = ViewListeners.RecyclerListenerFactory.viewIntListener { _, i ->
        operates.value?.getOrNull(i)?.let {
            operateListener?.invoke(it)
            dismiss()
        }
    }

    init {
        contentView = inflateBinding().root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A fully transparent background, so only the layout's own drawing shows.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With a background drawable set, these two flags let a touch outside the popup close it
        // and let the popup take key events such as back.
        isOutsideTouchable = true
        isFocusable = true
    }

    private fun inflateBinding(): DialogLiveRoomOnlineBinding {
        return DialogLiveRoomOnlineBinding.inflate(activity.layoutInflater).apply {
            dialog = this@MicOperatePopup
            // Gives the binding the activity's lifecycle so that bound observable values can
            // refresh while the activity is active.
            lifecycleOwner = activity
        }
    }

    private fun createOperate(
        title: String,
        drawId: Int,
        type: MicOperateType
    ): MicOperate {
        return MicOperate().also {
            it.title = title
            it.imgId = drawId
            it.type = type
        }
    }

    /**
     * Maps the status to rows. Status 0 gives one TAKE_MIC row. Status 1 gives a single UNLOCK_MIC
     * row when isMicLock is true, otherwise TAKE_MIC then LOCK_MIC. Any other value gives one
     * LEAVE_MIC row. isMicLock is read only for status 1. For example, status 1 with isMicLock
     * false yields two rows in that order.
     */
    fun updateOperates(
        status: Int,
        isMicLock: Boolean, // 上麦锁定是否开启
    ) {
        val list = mutableListOf<MicOperate>()
        when (status) {
            0 -> {
                list.add(
                    createOperate(
                        resString(R.string.live_room_mic_up_mic),
                        R.drawable.dialog_ic_online_mic,
                        MicOperateType.TAKE_MIC
                    )
                )
            }
            1 -> {
                if (isMicLock) {
                    list.add(
                        createOperate(
                            resString(R.string.live_room_mic_unlock),
                            R.drawable.dialog_ic_offline_lock,
                            MicOperateType.UNLOCK_MIC
                        )
                    )
                } else {
                    list.add(
                        createOperate(
                            resString(R.string.live_room_mic_up_mic),
                            R.drawable.dialog_ic_online_mic,
                            MicOperateType.TAKE_MIC
                        )
                    )
                    list.add(
                        createOperate(
                            resString(R.string.live_room_mic_lock),
                            R.drawable.dialog_ic_online_lock,
                            MicOperateType.LOCK_MIC
                        )
                    )
                }
            }
            else -> {
                list.add(
                    createOperate(
                        resString(R.string.live_room_mic_down_mic),
                        R.drawable.dialog_ic_offline_mic,
                        MicOperateType.LEAVE_MIC
                    )
                )
            }
        }
        // The complete list is assigned in one step, so observers see a single change rather than
        // one per added row.
        operates.value = list
    }

    fun showBelow(view: View) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = contentView.measuredWidth
        // Places the popup's start edge at the anchor's start edge with zero offset, directly
        // below the anchor when there is room.
        showAsDropDown(view, 0, 0, Gravity.START)
    }

}
