/*
 * Extensions for TextView: text-change callbacks that do nothing on a null receiver,
 * compound-drawable setters that keep the sides passed as null, an input length limit and paint
 * flags for underlining.
 */
package vector.ext.view

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.TextView
import androidx.annotation.DrawableRes
import vector.ext.setIntrinsicBounds
import vector.util.BitmapHelper2

/**
 * 编辑框输入监听
 *
 * @receiver TextView?
 * @param listener 输入变化后的文本
 */
inline fun TextView?.addAfterTextChanged(
    crossinline listener: (value: CharSequence) -> Unit
){
    this?.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable reaches the listener as an empty string.
            listener.invoke(s ?: "")
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

/** 控制[TextView]四周的drawable，用于动态修改图片 */
fun TextView.setCompoundDrawablesKeep(
    left: Drawable?=null,
    top: Drawable?=null,
    right: Drawable?=null,
    bottom: Drawable?=null
) {

    // 这里需要设置内在边界
    // 否则，因为是动态的，所以View的边界是由图片的宽度决定的。
    if (left != null) left.setIntrinsicBounds()
    if (top != null) top.setIntrinsicBounds()
    if (right != null) right.setIntrinsicBounds()
    if (bottom != null) bottom.setIntrinsicBounds()

    val old = compoundDrawables
    // compoundDrawables is ordered left, top, right, bottom; a null argument keeps the current
    // drawable, so this function cannot clear a side.
    setCompoundDrawables(left ?: old[0], top ?: old[1], right ?: old[2], bottom ?: old[3])
}

/**
 * 实例Drawable，并设置四周边界
 *
 * @param left Int
 * @param top Int
 * @param right Int
 * @param bottom Int
 */
fun TextView.setCompoundDrawablesRes(
    @DrawableRes left: Int?=0,
    @DrawableRes top: Int?=0,
    @DrawableRes right: Int?=0,
    @DrawableRes bottom: Int?=0
) {


    // Both null and 0 map to no drawable, so through setCompoundDrawablesKeep those sides keep
    // what they already show; only a non-zero id is loaded.
    fun loadDrawable(@DrawableRes res: Int?): Drawable? {
        if(res == null) return null
        return if (res == 0) null else BitmapHelper2.getDrawable(context, res)
    }

    val leftDrawable = loadDrawable(left)
    val topDrawable = loadDrawable(top)

    val rightDrawable = loadDrawable(right)
    val bottomDrawable = loadDrawable(bottom)
    setCompoundDrawablesKeep(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
}

/**
 * 限定[TextView]的输入字符串的长度
 *
 * @receiver TextView
 * @param max Int
 */
fun TextView.limitInputLength(max: Int) {
    // This replaces every filter already set, not just an earlier length filter; LengthFilter(max)
    // cuts input that would go past max characters.
    filters = arrayOf<InputFilter>(
        InputFilter.LengthFilter(max)
    )
}

inline fun TextView?.addOnTextChanged(
    crossinline listener: (value: CharSequence) -> Unit
){
    this?.addTextChangedListener(object : TextWatcher {
        // Runs in onTextChanged, before afterTextChanged, with the whole current text rather than
        // only the changed range.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val str = s ?: ""
            listener.invoke(str)
        }

        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    })
}

fun TextView.removeUnderline() {
    // This overwrites all paint flags; DEV_KERN_TEXT_FLAG alone has neither the underline nor the anti-alias bit set.
    paint.flags = Paint.DEV_KERN_TEXT_FLAG
}

fun TextView.setUnderline() {
    // Like removeUnderline, this replaces all paint flags, here with underline plus anti-aliasing.
    paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
}
