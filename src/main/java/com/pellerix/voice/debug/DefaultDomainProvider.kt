/*
 * A function object that returns a fixed HTTPS debug domain.
 */
package com.pellerix.voice.debug

object DefaultDomainProvider : () -> String {

    override fun invoke(): String {
        return "https://debug.sonora.example:8687/"
    }

}
