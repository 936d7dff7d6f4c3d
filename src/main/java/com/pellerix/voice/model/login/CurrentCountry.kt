/*
 * Carries a single country string, which is empty until set.
 */
package com.pellerix.voice.model.login

class CurrentCountry {
    var country = ""
}
