/*
 * A centered confirmation dialog for deleting a friend: it shows two circular, center-cropped
 * avatars and hands the confirm action to a caller-supplied callback. The binding gets this dialog
 * as its variable, so the layout reads the avatar fields and the click listeners from it.
 * configureWindow fills the first avatar from the stored user, while secondAvatarUrl stays empty
 * until the caller sets it.
 */
package com.pellerix.voice.design.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.databinding.ViewDataBinding
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.binding2.DialogDeleteFriendBinding
import lib.basic.ui.dialog.BaseAhleenDialog
import app.NullableString
import vector.display.ConverterFactory
import vector.network.image.CircleShaper
import vector.network.image.ImageScaleType
import vector.listener.ViewListeners
import vector.util2.IntSize

class DeleteFriendDialog(context: Context): BaseAhleenDialog(context) {

    /** 确定 */
    var onClickConfirm: (() -> Unit) ? = null

    /** 头像塑形 */
    val avatarShaper by lazy {
        CircleShaper()
    }
    
    /** 头像的尺寸 */
    val avatarResize = IntSize(ConverterFactory.defaultConverter().toPx(65), ConverterFactory.defaultConverter().toPx(65))

    /** 头像的缩放 */
    val avatarScaleType = ImageScaleType.CENTER_CROP

    /** 第一个头像（当前用户） */
    val firstAvatarUrl = NullableString()

    /** 第二个头像 */
    val secondAvatarUrl = NullableString()
    
    /** 点击确定按钮 */
    val confirmClick = ViewListeners.onClick {
        // The callback, if set, runs before dismiss; with no callback the button only closes the
        // dialog.
        onClickConfirm?.invoke()
        dismiss()
    }

    /** 点击取消 */
    val cancelClick = ViewListeners.onClick {
        dismiss()
    }
    
    override fun inflateBinding(): ViewDataBinding {
        val e = DialogDeleteFriendBinding.inflate(layoutInflater, this, false)
        e.dialog = this
        return e
    }
    
    override fun configureWindow() {
        setDimAmount(0.6f)
        setGravity(Gravity.CENTER)
        // When no user is stored, or the user has no headimgurl, this sets null and the first
        // avatar is left empty.
        firstAvatarUrl.value = UserPreferences.user?.headimgurl
    }

}
