/*
 * Marks a CountryCode as either a TITLE entry or a CONTENT entry; CountryCode uses CONTENT by
 * default.
 */
package com.pellerix.voice.model.login

enum class CountryCodeType {
    TITLE,
    CONTENT
}
