/*
 * Supplies LinkMovementMethod's shared instance as a function, so it can serve as a lazy
 * initializer.
 */
package com.pellerix.voice.design.ui.activity.login

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod

internal object LinkMovementProvider : () -> MovementMethod {
    override fun invoke(): MovementMethod = LinkMovementMethod.getInstance()
}
