package vector.ext

import androidx.annotation.StringRes

/** Shows a short toast from a text or a string resource. */
object ToastUtil {

    @JvmStatic
    fun show(text: String?) = toast(text)

    @JvmStatic
    fun show(@StringRes id: Int) = showToast(id)

    @JvmStatic
    fun showToast(text: String?) = toast(text)
}
