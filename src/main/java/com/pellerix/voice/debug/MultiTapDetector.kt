/*
 * Counts taps and calls onTrigger once tapCount taps arrive with no gap above tapDuration
 * milliseconds between them. onCountDown receives the number of taps still needed after each tap,
 * which is 0 on the triggering tap. After the first trigger, every later tap calls onTrigger
 * directly.
 */
package com.pellerix.voice.debug

class MultiTapDetector(
    private val onTrigger: () -> Unit,
    private val tapCount: Int = 5,
    private val tapDuration: Long = 500L,
    private val onCountDown: ((Int) -> Unit)? = null
) {

    private var lastTapTime = 0L
    private var tapCounter = 0
    private var triggered = false

    fun onTap() {
        if (triggered) {
            onTrigger()
            return
        }
        val currentTime = System.currentTimeMillis()
        // With the defaults, taps at 0, 400 and 1000 ms contain a 600 ms gap. The counter resets,
        // so the third tap counts as the first and onCountDown receives 4.
        if (lastTapTime != 0L && (currentTime - lastTapTime) > tapDuration) {
            tapCounter = 0
            lastTapTime = 0L
        }
        run {
            lastTapTime = currentTime
            tapCounter++

            onCountDown?.invoke(tapCount - tapCounter)

            if (tapCounter >= tapCount) {
                onTrigger()
                tapCounter = 0
                triggered = true
            }
        }
    }

}
