/*
 * Two-letter ISO 639-1 language codes for English and Arabic.
 */
package com.pellerix.voice.constants

object LanguageCodes {
    const val EN = "en"

    const val AR = "ar"
}
