/*
 * A bottom sheet offering camera or album, where each button runs its optional callback and then
 * dismisses. The binding receives this dialog so the layout can wire onClickCamera and
 * onClickAlbum. createViewHolder supplies a BottomDialogViewHolder in place of the base holder.
 */
package com.pellerix.voice.design.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.ViewDataBinding
import com.pellerix.voice.binding2.TakePhotoDialogBinding
import lib.basic.ui.dialog.BaseAhleenDialog
import lib.basic.ui.dialog.holder.BottomDialogViewHolder
import lib.basic.ui.dialog.holder.DialogViewHolder
import vector.listener.ViewListeners

class TakePhotoDialog(context: Context): BaseAhleenDialog(context) {

    /** 点击拍照 */
    var clickCamera: (() -> Unit) ? = null

    /** 点击相册 */
    var clickAlbum: (() -> Unit) ? = null

    override fun createViewHolder(view: View): DialogViewHolder? {
        return BottomDialogViewHolder(view)
    }
    
    /** 点击相机 */
    val onClickCamera = ViewListeners.onClick {
        // A null callback is skipped, and the dialog still closes.
        clickCamera?.invoke()
        dismiss()
    }

    /** 点击相册 */
    val onClickAlbum = ViewListeners.onClick {
        clickAlbum?.invoke()
        dismiss()
    }

    override fun inflateBinding(): ViewDataBinding {
        val h = TakePhotoDialogBinding.inflateWithRoot(layoutInflater, this, false)
        h.dialog = this
        return h
    }

    override fun configureWindow() {
        setDimAmount(0.6f)
        // The window sits at the bottom edge with the background dimmed to 0.6.
        setGravity(Gravity.BOTTOM)
    }

}
