/*
 * Four room categories, each paired with a fixed text value.
 */
package com.pellerix.voice.design.ui.dialog.live

enum class RoomCategory(val text: String) {
    POPULAR("popular_value"),
    MUSIC("music"),
    PUSH("push"),
    SHARK("shark")
}
