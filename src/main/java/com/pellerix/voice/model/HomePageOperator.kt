/*
 * Plain mutable holder pairing an integer type with string content.
 */
package com.pellerix.voice.model

class HomePageOperator {
    // 类型
    var type: Int = 0

    // 内容
    var content: String = ""
}
