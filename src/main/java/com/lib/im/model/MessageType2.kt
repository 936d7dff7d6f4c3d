/*
 * Message content kinds: TEXT, IMAGE and FILE, plus UNDEFINED.
 */
package com.lib.im.model

enum class MessageType2 {
    TEXT,
    IMAGE,
    FILE,
    UNDEFINED
}
