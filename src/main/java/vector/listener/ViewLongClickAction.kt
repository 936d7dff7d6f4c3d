/*
 * Holds a View callback with x, y and Long timestamp, returning Boolean.
 */
package vector.listener

import android.view.View

class ViewLongClickAction(val block: (v: View, x: Int, y: Int, timeStamp: Long) -> Boolean)
