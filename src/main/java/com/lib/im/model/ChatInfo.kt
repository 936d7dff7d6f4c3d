/*
 * Mutable display holder: a nullable title, disabled by default, with empty subtitle and footer.
 */
package com.lib.im.model

class ChatInfo {
    /** 标题 */
    var title: String? = null
    var isEnabled: Boolean = false
    var subtitle: String = ""
    var footer: String = ""
}
