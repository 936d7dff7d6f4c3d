package vector.ext

/** Result of a bus observer that took a message. */
class Handled
