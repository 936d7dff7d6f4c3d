/*
 * Holds a View callback with Int and Long arguments returning Boolean.
 */
package vector.listener

import android.view.View

class ViewLongBooleanAction(val block: (v: View, keyCode: Int, event: Long) -> Boolean)
