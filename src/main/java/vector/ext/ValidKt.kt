package vector.ext

import android.graphics.drawable.Drawable
import android.net.Uri

/**
 * A uri worth loading: it names a scheme or a path.
 */
fun Uri.isValid(): Boolean = !scheme.isNullOrEmpty() || !path.isNullOrEmpty()

/**
 * A drawable worth showing: it has a size of its own or bounds set.
 */
fun Drawable.isValid(): Boolean = (intrinsicWidth > 0 && intrinsicHeight > 0) || !bounds.isEmpty
