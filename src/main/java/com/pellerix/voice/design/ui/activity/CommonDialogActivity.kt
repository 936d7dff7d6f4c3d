/*
 * Shows a transparent dialog screen whose layout is bound to this activity and its loading view
 * model. Its exit click turns loading on, tears down the floating room and posts an exit event
 * when needCloseRoom is set, then closes.
 */
package com.pellerix.voice.design.ui.activity

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.binding2.CommonDialogBinding
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.floatroom.FloatRoomManager
import com.pellerix.voice.viewmodel.LoadingViewModel
import inject.annotation.creator.Arg
import inject.annotation.creator.Creator
import vector.listener.ViewClickAction
import vector.listener.ViewListeners

/**
 * 通用对话框Activity
 */
@Creator
class CommonDialogActivity : TransparentActivity<LoadingViewModel>() {

    @Arg(true)
    var needCloseRoom = false

    @Arg
    var content = ""

    val exitClick: ViewClickAction = ViewListeners.clickListener {
        viewModel.loading.value = true
        // Only with needCloseRoom set is the floating room toggled and the exit event posted;
        // otherwise the click just finishes.
        if (needCloseRoom) {
            FloatRoomManager.toggleFloat(false,true)
            ServiceBus.post("room_click_exit", true)
        }
        finish()
    }

    override fun createBinding(): ViewDataBinding {
        return CommonDialogBinding.inflate(layoutInflater).also {
            it.activity = this
            it.presenter = viewModel
        }
    }

}
