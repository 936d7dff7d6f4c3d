/*
 * Splash screen that waits for its first frame and then waits delayMillis more, 800 ms by default.
 * It then calls onSplashFinished unless it is already finishing, and finishes in either case.
 */
package vector.design.ui.activity

import androidx.annotation.CallSuper
import java.util.concurrent.TimeUnit
import vector.ext.runDelayedOnDefault

abstract class SplashActivityEx : SimpleActivityEx() {

    // Waits for the first frame before scheduling the delayed finish
    @CallSuper
    override fun recycle() = whenPreDraw { scheduleFinish() }

    open val delayMillis: Long
        get() = 800L

    abstract fun onSplashFinished()

    private fun scheduleFinish() {
        runDelayedOnDefault(delayMillis, TimeUnit.MILLISECONDS) {
            if (!isFinishing) onSplashFinished()
            finish()
        }
    }

}
