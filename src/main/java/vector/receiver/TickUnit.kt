package vector.receiver

/**
 * The unit a TimeTickReceiver counts its ticks in.
 */
enum class TickUnit {
    MINUTE, HOURS
}
