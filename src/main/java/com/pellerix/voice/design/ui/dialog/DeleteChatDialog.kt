/*
 * Bottom-anchored confirm dialog that shows the text given at construction as its title;
 * confirming runs the caller's onConfirm and then closes, and cancelling just closes.
 */
package com.pellerix.voice.design.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.ViewDataBinding
import app.NullableString
import com.pellerix.voice.binding2.DialogDeleteChatBinding
import lib.basic.ui.dialog.BaseAhleenDialog
import lib.basic.ui.dialog.holder.BottomViewHolder
import lib.basic.ui.dialog.holder.DialogViewHolder
import vector.listener.ViewListeners

class DeleteChatDialog(context: Context, private val content: String) : BaseAhleenDialog(context) {
    var onConfirm: (()->Unit)? = null

    val title = NullableString()
    val onClickConfirm = ViewListeners.onClick {
        // Runs before dismiss; if no callback is set, confirming only closes the dialog.
        onConfirm?.invoke()
        dismiss()
    }

    val onClickCancel = ViewListeners.onClick { dismiss() }

    override fun createBinding(): ViewDataBinding = DialogDeleteChatBinding.inflate(layoutInflater, this, false).apply { setDialog(this@DeleteChatDialog) }

    override fun setupView() {
        setGravity(Gravity.BOTTOM)
        // Light dim behind the dialog so the screen under it stays visible.
        setDimAmount(0.15f)
        // The title is copied from the constructor argument once, during setup.
        title.value = (content)
    }

    override fun createViewHolder(view: View): DialogViewHolder? = BottomViewHolder(view)
}
