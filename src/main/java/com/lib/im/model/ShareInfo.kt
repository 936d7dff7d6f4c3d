/*
 * Serializable share entry with name, url, description and a selection flag; all three strings
 * start empty.
 */
package com.lib.im.model

import java.io.Serializable

class ShareInfo : Serializable {
    /** 名称 */
    var name: String = ""

    /** 地址 */
    var url: String = ""

    /** 描述 */
    var description: String = ""

    /** 选中状态 */
    var isSelected: Boolean = false
}
