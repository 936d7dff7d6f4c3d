/*
 * Status entry: a numeric code, a text label and an active flag that starts off.
 */
package com.lib.im.model

class StatusInfo {
    /** 状态码 */
    var code: Int = 0

    /** 状态文字 */
    var label: String = ""
    var isActive: Boolean = false
}
