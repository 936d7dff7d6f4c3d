package vector.ext

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import vector.appContext
import vector.display.ScaleMode
import vector.refresh.ScreenMetrics

/**
 * Starts [clazz]; from a non-activity context it opens in a new task.
 */
fun Context.launchActivity(clazz: KClass<out Activity>) {
    val intent = Intent(this, clazz.java)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun Context.launch(clazz: KClass<out Activity>) = launchActivity(clazz)

fun Context.openActivity(clazz: KClass<out Activity>) = launchActivity(clazz)

@JvmName("openActivityFrom")
fun openActivity(context: Context, clazz: KClass<out Activity>) = context.launchActivity(clazz)

fun startActivity(context: Context, clazz: KClass<out Activity>) = context.launchActivity(clazz)

/**
 * True when the text holds more than whitespace.
 */
fun CharSequence?.hasText(): Boolean = !isNullOrBlank()

fun CharSequence?.notEmpty(): Boolean = !isNullOrEmpty()

/** Whether an input field holds any text. */
fun CharSequence?.toInputState(): Boolean = !isNullOrEmpty()

fun Collection<*>?.isNullOrEmpty(): Boolean = this == null || isEmpty()

inline fun <T> T?.ifNotNull(block: (T) -> Unit) {
    if (this != null) block(this)
}

inline fun <K, V> Map<K, V>.forEachKeyValue(action: (K, V) -> Unit) {
    for ((key, value) in this) action(key, value)
}

/**
 * Puts [text] on the clipboard.
 */
fun copyText(text: CharSequence?) {
    val clipboard = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    clipboard?.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
}

/**
 * Runs [block] on the main thread after the delay.
 */
fun runDelayed(delay: Long, unit: TimeUnit, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, unit.toMillis(delay))
}

fun Context.inflater(): LayoutInflater = LayoutInflater.from(this)

fun layoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)

fun inflateLayout(context: Context, layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId, null)

/**
 * An inflater whose views are sized for [mode].
 */
fun createLayoutInflater(context: Context, mode: ScaleMode = ScreenMetrics.sizeUnit): LayoutInflater =
    LayoutInflater.from(context).cloneInContext(createScaledContext(context, mode))

fun createScaledContext(context: Context, mode: ScaleMode): Context = ModeContextWrapper(mode, context)

fun getLifecycleOwner(context: Context?): LifecycleOwner? = lifecycleOwnerOf(context)

fun lifecycleOwner(context: Context?): LifecycleOwner? = lifecycleOwnerOf(context)

/**
 * Draws the content under a transparent status bar.
 */
fun Window.applyImmersive() {
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    @Suppress("DEPRECATION")
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    statusBarColor = android.graphics.Color.TRANSPARENT
}

/**
 * The text without leading and trailing whitespace.
 */
fun trimText(text: String): String = text.trim()
