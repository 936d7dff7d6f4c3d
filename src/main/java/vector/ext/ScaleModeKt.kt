package vector.ext

import kotlin.reflect.KClass
import vector.display.ActivityScaleMode
import vector.display.ScaleMode
import vector.refresh.ScreenMetrics

/**
 * The scale mode that [annotationClass] on the receiver's class names, else the app's.
 */
fun Any.resolve(annotationClass: KClass<ActivityScaleMode>): ScaleMode =
    javaClass.getAnnotation(annotationClass.java)?.value ?: ScreenMetrics.sizeUnit
