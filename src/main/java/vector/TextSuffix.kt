package vector

/**
 * File name endings the app writes.
 */
enum class TextSuffix(val text: String) {
    JPEG(".jpg")
}
