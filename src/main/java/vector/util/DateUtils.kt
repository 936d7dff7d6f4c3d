package vector.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates of timestamps.
 */
object DateUtils {

    /** A millisecond timestamp in the given pattern, in the device's time zone. */
    @JvmStatic
    fun stamp2date(timestamp: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timestamp))
}
