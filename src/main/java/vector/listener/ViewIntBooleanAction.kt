/*
 * Holds a View and Int callback that returns a Boolean result.
 */
package vector.listener

import android.view.View

class ViewIntBooleanAction(val block: (View, Int) -> Boolean)
