package vector.ext

import android.content.Context
import android.view.LayoutInflater
import vector.display.ActivityScaleMode

/**
 * The annotation [A] on the receiver's class, or null.
 */
inline fun <reified A : Annotation> Any.findAnnotation(): A? = javaClass.getAnnotation(A::class.java)

/**
 * An inflater sized by the screen's scale mode, or the plain one without a mode.
 */
fun Context.scaledInflater(mode: ActivityScaleMode?): LayoutInflater =
    if (mode == null) LayoutInflater.from(this) else createLayoutInflater(this, mode.value)

/**
 * The context sized by the app's scale mode.
 */
fun Context.themedContext(): Context =
    if (this is ModeContextWrapper) this else ModeContextWrapper(vector.refresh.ScreenMetrics.sizeUnit, this)

/**
 * The scale mode that [ActivityScaleMode] names on the receiver's class, else the screen's.
 */
fun Any.resolve(annotation: kotlin.reflect.KClass<ActivityScaleMode>): vector.display.ScaleMode =
    javaClass.getAnnotation(annotation.java)?.value ?: vector.refresh.ScreenMetrics.sizeUnit
