/*
 * Bottom sheet for choosing a room visibility of public, friend or private. The selection lives in
 * selectItem. onInit seeds it from the constructor's currentType, selectType changes it, and a tap
 * on save passes it to clickSave. The dialog itself does not close on save.
 */
package com.pellerix.voice.design.ui.dialog.me

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.ViewDataBinding
import app.NullableString
import com.pellerix.voice.binding2.FollowRoomDialogBinding
import lib.basic.ui.dialog.BaseAhleenDialog
import lib.basic.ui.dialog.anim.BottomAnimation
import lib.basic.ui.dialog.anim.DialogAnimation
import vector.listener.ViewClickAction
import vector.listener.ViewListeners

class FollowRoomDialog(context: Context, private val currentType: String) : BaseAhleenDialog(context) {
    companion object {
        const val PUBLIC_TYPE = "public"
        const val FRIEND_TYPE = "friend"
        const val PRIVATE_TYPE = "private"
    }
    var clickSave: ((type: String) -> Unit)? = null

    val selectItem = NullableString(FollowRoomDialog.PUBLIC_TYPE)

    val onClickSave: ViewClickAction = ViewListeners.onClick {
        clickSave?.invoke(selectItem.valueOrEmpty())
    }

    override fun onCreateBinding(): ViewDataBinding {
        return FollowRoomDialogBinding.inflate(layoutInflater, this, false)
            .apply {
                setDialog(this@FollowRoomDialog)
            }
    }

    override fun onInit() {
        setGravity(Gravity.BOTTOM)

        // Any currentType other than private or friend, including an empty string, falls back to
        // public.
        when (currentType) {
            PRIVATE_TYPE -> selectItem.setValue(PRIVATE_TYPE)
            FRIEND_TYPE -> selectItem.setValue(FRIEND_TYPE)
            else -> selectItem.setValue(PUBLIC_TYPE)
        }
    }

    override fun createAnimation(view: View): DialogAnimation? {
        return BottomAnimation(view)
    }

    /**
     * Stores the string as given, and nothing checks it against the three type constants.
     */
    fun selectType(item: String) {
        selectItem.setValue(item)
    }
}
