/*
 * A claim dialog whose confirmGot runs the optional onClickGot callback and then dismisses; the
 * layout binds to this dialog to call it.
 */
package com.pellerix.voice.design.ui.dialog.live

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.pellerix.voice.binding2.DialogLiveRoomGetCappuccinoGiftBinding
import lib.basic.ui.dialog.BaseAhleenDialog

class LiveRoomGetCappuccinoGiftDialog(context: Context): BaseAhleenDialog(context) {

    /**
     * 点击确认领取
     */
    var onClickGot: (() -> Unit) ? = null

    /** 确定领取 */
    fun confirmGot() {
        // With no callback set, confirming only closes the dialog.
        onClickGot?.invoke()
        dismiss()
    }

    override fun inflateBinding(): ViewDataBinding {
        val binding = DialogLiveRoomGetCappuccinoGiftBinding.inflate(layoutInflater, this, false)
        binding.dialog = this
        return binding
    }

}
