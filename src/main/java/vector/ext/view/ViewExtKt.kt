/*
 * Extension functions and properties for View that cover visibility, sizing, margins, focus and
 * keyboard, click handling, layout and pre-draw callbacks, view-tree search and lifecycle lookup.
 * The lifecycle helpers share the tag slot R.id.view_tree_lifecycle_owner: setLifecycleOwner
 * writes it, and lifecycle and lifecycleOwner read it before falling back to the view-tree owner
 * and then the context. The click setters pass their block through withRipple, which delays it by
 * 500 ms when the background is a RippleDrawable. The layout and pre-draw helpers register
 * listeners that remove themselves after one call unless told otherwise.
 */
package vector.ext.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.forEach
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.pellerix.voice.R
import java.util.ArrayDeque
import java.util.concurrent.TimeUnit
import vector.ext.drawWith
import vector.ext.lifecycleOf
import vector.ext.lifecycleOwnerOf
import vector.ext.runDelayedOnMain
import vector.util.KeyboardUtils

fun View.setWidth(width: Int) {
    // If there are no layout params, nothing changes; assigning them back makes the view apply the
    // new width.
    layoutParams?.apply {
        this.width = width
        layoutParams = this
    }
}

fun View?.setVisible() {
    // On a null receiver the safe call yields null, which is not equal to false, so nothing
    // happens; a view that is already VISIBLE is not touched.
    if (this?.isVisible == false) visibility = View.VISIBLE
}

fun View.showKeyboard() {
    KeyboardUtils.show(this)
}

fun View.toBitmap(config: android.graphics.Bitmap.Config = android.graphics.Bitmap.Config.ARGB_8888): Bitmap {
    // Throws IllegalStateException before layout, when width and height may still be zero and
    // bitmap creation would fail.
    check(ViewCompat.isLaidOut(this)) {
        "View needs to be laid out before calling toBitmap()"
    }
    return Bitmap.createBitmap(width, height, config).drawWith(this::draw)
}

// Lets the ripple animation play before the block runs
fun <T : View> T.withRipple(block: View.() -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && this.background is RippleDrawable) {
        runDelayedOnMain(500, TimeUnit.MILLISECONDS) {
            block()
        }
    } else {
        block()
    }
}

fun View.OnFocusChanged(block: (Boolean) -> Unit) {
    onFocusChangeListener = View.OnFocusChangeListener { _, focus -> block(focus) }
}

fun View.bindForeground(old: Drawable?, new: Drawable?): Boolean {
    // Returns false with no redraw when the same drawable is bound again, so callers can skip
    // further work.
    if (old == new) return false

    if (old != null) {
        // Detaching the old drawable stops it from invalidating or scheduling animation frames on
        // this view.
        old.callback = null
        unscheduleDrawable(old)
    }

    if (new != null) {
        // Drawing is turned on only while a foreground exists, so its draw code runs; with no
        // foreground the view goes back to skipping its own draw.
        setWillNotDraw(false)
        new.callback = this
        // A stateful drawable gets the view's current state right away rather than waiting for the
        // next state change.
        if (new.isStateful) new.state = drawableState
    } else {
        setWillNotDraw(true)
    }

    requestLayout()
    invalidate()

    return true
}

// When compatible, only API levels 11 to 17 fall back to a software layer
fun View.disableHardwareAcc(compatible: Boolean) {
    if (compatible) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
        ) setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    } else
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
}

/**
 * Runs the action at once if the view is laid out and has no pending layout; otherwise it waits
 * for the next layout pass.
 */
fun View.doOnLayout(action: View.() -> Unit) = if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
    action(this)
} else {
    doOnNextLayout(action)
}

inline fun View.doOnNextLayout(crossinline action: View.() -> Unit) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // The listener removes itself before calling the action, so the action runs once even
            // if it triggers another layout.
            view.removeOnLayoutChangeListener(this)
            action.invoke(view)
        }
    })
}

fun View.doOnPreDraw(
    always: Boolean = false,
    action: View.() -> Unit,
) {
    viewTreeObserver.run {
        // If the observer is already dead, no listener is added and the action never runs.
        if (isAlive) {
            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    action(this@doOnPreDraw)
                    if (!always) {
                        // The captured observer can die while the view lives, so the listener is
                        // then removed from the view's current observer.
                        if (isAlive) {
                            removeOnPreDrawListener(this)
                        } else {
                            this@doOnPreDraw.viewTreeObserver.removeOnPreDrawListener(this)
                        }
                    }
                    // Returning true lets the frame draw as usual.
                    return true
                }
            }
            addOnPreDrawListener(preDrawListener)
        }
    }
}

/**
 * Breadth-first walk that includes the receiver itself, so matches come out level by level, with
 * the receiver first if it matches.
 */
inline fun <reified T : View> View.findAll(): List<T> {
    val queue = ArrayDeque<View>()
    val result = mutableListOf<T>()

    queue.addLast(this)
    while (queue.isNotEmpty()) {
        val it = queue.first
        if (it is ViewGroup) it.forEach { queue.addLast(it) }
        if (it is T) result.add(it)
        // Removed only after its children are queued, so the walk stops once a level adds no
        // views.
        queue.pollFirst()
    }

    return result
}

/**
 * Checks only the direct children of a ViewGroup; a ViewGroup receiver that is itself a T is not
 * returned, and deeper descendants are never reached.
 */
inline fun <reified T : View> View.findFirst(): T? {
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is T) return child
        }
    } else if (this is T) {
        return this
    }
    return null
}

val View.lifecycle: Lifecycle?
    get() {
        // The tag set by setLifecycleOwner wins over the view-tree owner, and the context is used
        // last.
        val lifecycleOwner = (getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner)?.lifecycle
            ?: findViewTreeLifecycleOwner()?.lifecycle
        return lifecycleOwner ?: lifecycleOf(context)
    }

val View.lifecycleOwner: LifecycleOwner?
    get() {
        return ((getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner)
            ?: findViewTreeLifecycleOwner())
            ?: run { lifecycleOwnerOf(context) }
    }

fun View?.setGone() {
    if (this != null && visibility != View.GONE) visibility = View.GONE
}

fun View?.setInvisible() {
    if (this != null && visibility != View.INVISIBLE) visibility = View.INVISIBLE
}

/** Drops the focus of an input view and closes the keyboard. */
fun View.clearInputFocus() {
    clearFocus()
    hideKeyboard()
}

fun View.hideKeyboard() {
    if (KeyboardUtils.isOpen(this)) {
        KeyboardUtils.hide(this)
    }
}

val View.isNotVisible: Boolean
    get() = visibility != View.VISIBLE

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

fun View.margin(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null,
) {
    // Layout params without margins leave everything unchanged; a null argument keeps that side's
    // current margin.
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    if (params != null) {
        left?.let { params.leftMargin = it }
        top?.let { params.topMargin = it }
        right?.let { params.rightMargin = it }
        bottom?.let { params.bottomMargin = it }
        layoutParams = params
    }
}

fun <T : View?> T.setOnClick(block: (View) -> Unit) {
    this?.setOnClickListener { it.withRipple(block) }
}

fun <T : View?> T.setOnLongClick(block: (View) -> Boolean) {
    this?.setOnLongClickListener { block(it) }
}

fun <T : View?> T.setOnClickWithRipple(block: (View) -> Unit) {
    this?.setOnClickListener(object : ThrottledClickListener() {
        override fun onThrottledClick(v: View) {
            v.withRipple(block)
        }
    })
}

fun View.removeOnClick() {
    // Setting a click listener makes the view clickable, so clickable is cleared afterwards.
    setOnClickListener(null)
    isClickable = false
}

fun View.removeOnLongClick() {
    setOnLongClickListener(null)
}

fun View.requestFocus(focus: Boolean) {
    when {
        focus -> {
            // The view is made focusable first so the focus request can succeed.
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        !focus -> {
            clearFocus()
        }
    }
}

fun View.setHeight(height: Int) {
    layoutParams?.apply {
        this.height = height
        layoutParams = this
    }
}

fun View.setLifecycleOwner(owner: LifecycleOwner) {
    val old = getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
    // The tag is only written when the owner differs from the stored one.
    if (old != null && old == owner) return
    setTag(R.id.view_tree_lifecycle_owner, owner)
}
