package vector.ext.view

import android.view.View

fun View?.show() = setVisible()

fun View?.hide() = setGone()

fun View?.invisible() = setInvisible()
