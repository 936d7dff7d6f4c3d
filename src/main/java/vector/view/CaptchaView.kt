/*
 * A TextView that runs a resend countdown: start() disables it, writes secondText output each
 * second, then re-enables it with resendText. The countdown runs in a main-dispatcher scope that
 * start() and detachment cancel and clear, so a second start() replaces a running countdown.
 */
package vector.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.StringRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class CaptchaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_RESEND_TEXT = "Resend"
        private const val DEFAULT_SYMBOL = "s"
        private const val DEFAULT_MAX_COUNT = 60
    }

    private var scope: CoroutineScope? = null

    private var resendText = DEFAULT_RESEND_TEXT
    private var symbol = DEFAULT_SYMBOL

    private var maxCount = DEFAULT_MAX_COUNT

    /**
     * Reads symbol each time it is called, so setSymbol also affects later ticks; assigning a new
     * lambda replaces the seconds-plus-symbol format entirely.
     */
    var secondText: (Long) -> String = { "$it$symbol" }

    private fun cancelScope() {
        scope?.coroutineContext?.cancel()
        scope = null
    }

    fun start() {
        cancelScope()
        scope = CoroutineScope(Dispatchers.Main)
        // Counts down once per second from maxCount to 0, then shows the resend text again.
        scope?.launch {
            isEnabled = false
            // There are maxCount + 1 ticks, each after a one-second wait: with 60, the texts run
            // from 60 down to 0, and the resend text follows about 61 seconds after start.
            repeat(maxCount + 1) {
                delay(TimeUnit.SECONDS.toMillis(1))
                text = secondText(maxCount.toLong() - it)
            }
            isEnabled = true
            text = resendText
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.cancelScope()
    }

    fun setMaxCount(count: Int) {
        maxCount = count
    }

    fun setResendText(text: String) {
        resendText = text
    }

    fun setSymbol(@StringRes id: Int) {
        symbol = context.getString(id)
    }

    fun setResendText(@StringRes resId: Int) {
        resendText = context.getString(resId)
    }

}
