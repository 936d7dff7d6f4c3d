package vector.ext

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Draws on the bitmap through [block] and hands the bitmap back.
 */
inline fun Bitmap.drawWith(block: (Canvas) -> Unit): Bitmap {
    block(Canvas(this))
    return this
}

/**
 * The lifecycle owner behind a context, looking through its wrappers; null when there is none.
 */
fun lifecycleOwnerOf(context: Context?): LifecycleOwner? {
    var current = context
    while (current != null) {
        if (current is LifecycleOwner) return current
        current = (current as? ContextWrapper)?.baseContext
    }
    return null
}

fun lifecycleOf(context: Context?): Lifecycle? = lifecycleOwnerOf(context)?.lifecycle

fun Context.inflate(@LayoutRes layoutId: Int, parent: ViewGroup? = null, attachToRoot: Boolean = false): View =
    LayoutInflater.from(this).inflate(layoutId, parent, attachToRoot)

/**
 * Inflates [layoutId] without a parent.
 */
fun content(context: Context, @LayoutRes layoutId: Int): View = context.inflate(layoutId)

/**
 * An empty view [height] pixels high and as wide as its parent.
 */
fun Context.createEmptyView(height: Int): View =
    View(this).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height) }

fun String.toFile(): java.io.File = java.io.File(this)
