/*
 * Extension helpers for null checks and null-guarded blocks, reflective field copying and class or
 * annotation lookup, and running work on a Looper or as a GlobalScope coroutine on the Main or
 * Default dispatcher. The delayed runners all go through one private overload that waits and
 * passes the job to bindLifecycle with an optional owner, while the immediate ones launch without
 * it.
 */
package vector.ext

import android.os.Handler
import android.os.Looper
import androidx.annotation.IntRange
import androidx.lifecycle.LifecycleOwner
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.experimental.ExperimentalTypeInference
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import vector.util2.KeyedArrayList

fun <T : Any> T?.isNotNull(): Boolean {
    return this != null
}
fun <T : Any> T?.isNull(): Boolean {
    return this == null
}

/**
 * Throws NullPointerException with msg when the receiver is null.
 */
fun <T> T?.checkNotNull(msg: String? = ""): T = Objects.requireNonNull<T>(this, msg)

/**
 * The block runs only when both values are non-null, so the !! casts hold; a null result means
 * either a null argument or a null returned from block.
 */
@OptIn(ExperimentalTypeInference::class)
inline fun <A, B, R> runIfAllNotNull2(
    a: A?, b: B?,
    @BuilderInference block: (a: A, b: B) -> R
) = if (allNotNull(a, b)) block(a!!, b!!) else null

@OptIn(ExperimentalTypeInference::class)
inline fun <A, B, C, R> runIfAllNotNull3(
    a: A?, b: B?, c: C?,
    @BuilderInference block: (a: A, b: B, c: C) -> R
) = if (allNotNull(a, b, c)) block(a!!, b!!, c!!) else null

/**
 * Targets are fields from the receiver's whole class chain below Any, but sources are only fields
 * declared on toCopy's own class, so values toCopy inherits are not copied; unmatched names and
 * static fields are skipped.
 */
fun <T : Any> T.copyFields(toCopy: T) {
    val fields = toCopy.javaClass.declaredFields
    val accessor = KeyedArrayList<String, Field>()
    var current: Class<*>? = this.javaClass
    while (current != null && current != Any::class.java) {
        for (f in current.declaredFields) {
            val key = f.name
            accessor.putAndAdd(key, f)
        }
        current = current.superclass
    }
    for (from in fields) {
        val key = from.name
        val to = accessor[key] ?: continue
        if (Modifier.isStatic(from.modifiers) || Modifier.isStatic(to.modifiers)) continue
        to.isAccessible = true
        from.isAccessible = true
        to.set(this, from[toCopy])
    }
}


inline fun <T, R> T.let(action: T.() -> R) = action.invoke(this)

fun allNotNull(vararg ts: Any?): Boolean {
    for (o in ts) {
        if (o == null) {
            return false
        }
    }
    return true
}

inline fun <T : Any, A : Annotation> T.findAnnotation(
    annotationClass: KClass<A>,
    noinline action: (A.() -> Unit)? = null
): A? {
    val annotation = this::class.java.getAnnotation(annotationClass.java)
    if (null == annotation) return annotation
    if (null != action) {
        action.invoke(annotation)
    }
    return annotation
}

/**
 * When clazz is absent from the chain the result is Any's Java class, so callers must compare it
 * with clazz to know whether it was found.
 */
fun <T : Any> T.findSuperClass(clazz: Class<T>): Class<in T>? {
    var current: Class<*>? = javaClass
    // stops at Any::class.java when clazz is not in the hierarchy
    while (current != null && current != Any::class.java && current != clazz) {
        current = current.superclass
    }
    @Suppress("UNCHECKED_CAST")
    return current as Class<in T>?
}

inline fun <T : Any> T.findSuperClass(clazz: KClass<T>): Class<in T>? {
    return findSuperClass(clazz.java)
}

inline fun <T> T?.runIfNotNull(block: T.() -> Unit) {
    if (this != null) {
        block(this)
    }
}
inline fun <T> T?.runIfNull(block: () -> Unit) {
    if (this.isNull()) {
        block.invoke()
    }
}

/**
 * Block runs only for a non-null receiver that is a T; a new ElseBlockHolder is returned either
 * way.
 */
inline fun <reified T> Any?.runIfNotNullElse(block: T.() -> Unit): ElseBlockHolder {
    if (this != null) {
        if (this is T) {
            block(this)
        }
    }
    return ElseBlockHolder()
}


fun runOnLooper(
    looper: Looper? = null,
    runnable: () -> Unit
) {
    if (looper == null) {
        // Posts to the calling thread's looper, or to the main looper when that thread has none.
        Handler(Looper.myLooper() ?: Looper.getMainLooper()).post(runnable)
    } else {
        Handler(looper).post(runnable)
    }
}

fun runDelayedOnMain(
    @IntRange(from = 0L) delay: Long,
    timeUnit: TimeUnit,
    owner: LifecycleOwner? = null,
    block: @JvmSuppressWildcards () -> Unit
) = runOnTargetThread(context = Dispatchers.Main, delay, timeUnit, owner, block)

fun runOnMain(block: @JvmSuppressWildcards () -> Unit) =
    runOnTargetThread(context = Dispatchers.Main, block)

fun runDelayedOnDefault(
    delay: Long,
    timeUnit: TimeUnit,
    owner: LifecycleOwner? = null,
    block: @JvmSuppressWildcards () -> Unit
) = runOnTargetThread(context = Dispatchers.Default, delay, timeUnit, owner, block)

fun runOnDefault(block: @JvmSuppressWildcards () -> Unit) =
    runOnTargetThread(context = Dispatchers.Default, block)

private fun runOnTargetThread(
    context: CoroutineContext,
    @IntRange(from = 0L) delay: Long,
    unit: TimeUnit,
    owner: LifecycleOwner? = null,
    block: @JvmSuppressWildcards () -> Unit
) {
    // The delay is converted to milliseconds, e.g. 2 with TimeUnit.SECONDS waits 2000 ms; the
    // launched job goes to bindLifecycle with owner, which may be null.
    GlobalScope.launch(context) {
        delay(unit.toMillis(delay))
        block()
    }.bindLifecycle(owner)
}

private fun runOnTargetThread(context: CoroutineContext, block: @JvmSuppressWildcards () -> Unit) {
    GlobalScope.launch(context) {
        block()
    }
}

fun <T> T.alsoRun(block: () -> Unit): T {
    block()
    return this
}
