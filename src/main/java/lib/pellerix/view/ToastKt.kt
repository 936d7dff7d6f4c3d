/*
 * Extension helpers that show a styled toast from a string resource or from plain text. Each one
 * builds a new CustomToast on the application context. The receiver only decides where the helper
 * can be called, not which context shows the toast. Null style arguments leave CustomToast's
 * defaults.
 */
package lib.pellerix.view

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import vector.AppGlobals
import vector.util.BitmapHelper2

fun Context.showToastRes(@StringRes textId : Int, bgColor : Int? = null, textColor : Int? = null, textSize : Int? = null, duration: Int = Toast.LENGTH_SHORT) {
    CustomToast(AppGlobals.appContext).showMessage(BitmapHelper2.getString(textId), bgColor, textColor, textSize, duration)
}

fun Context.showToastText(text: String, bgColor : Int? = null, textColor : Int? = null, textSize : Int? = null, duration: Int = Toast.LENGTH_SHORT) {
    CustomToast(AppGlobals.appContext).showMessage(text, bgColor, textColor, textSize, duration)
}

/**
 * Goes through showToastText and still uses the application context, not the fragment's.
 */
fun Fragment.showFragmentToast(text: String, bgColor : Int? = null, textColor : Int? = null, textSize : Int? = null, duration: Int = Toast.LENGTH_SHORT) {
    AppGlobals.appContext.showToastText(text, bgColor, textColor, textSize, duration)
}

fun Any.showObjectToastRes(@StringRes textId : Int, bgColor : Int? = null, textColor : Int? = null, textSize : Int? = null, duration: Int = Toast.LENGTH_SHORT) {
    CustomToast(AppGlobals.appContext).showMessage(BitmapHelper2.getString(textId), bgColor, textColor, textSize, duration)
}

/**
 * Null text shows no toast, because showMessage skips it.
 */
fun Any.showObjectToastText(text: String?, bgColor : Int? = null, textColor : Int? = null, textSize : Int? = null, duration: Int = Toast.LENGTH_SHORT) {
    CustomToast(AppGlobals.appContext).showMessage(text, bgColor, textColor, textSize, duration)
}
