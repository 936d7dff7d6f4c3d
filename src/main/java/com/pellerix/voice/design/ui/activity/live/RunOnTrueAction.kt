/*
 * Boolean callback that runs the wrapped action only when given true, and false does nothing.
 */
package com.pellerix.voice.design.ui.activity.live

internal class RunOnTrueAction(private val action: () -> Unit) :
    (Boolean) -> Unit {

    fun runIfTrue(active: Boolean) {
        if (active) {
            action()
        }
    }

    override fun invoke(active: Boolean) = runIfTrue(active)
}
