package vector.view.input

/**
 * How a password field shows its text: hidden as dots, or in plain text.
 */
enum class InputType {
    PASSWORD, HIDE_RETURNS
}
