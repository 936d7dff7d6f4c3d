/*
 * Holds a callback taking a View and a Boolean state flag.
 */
package vector.listener

import android.view.View

class ViewBooleanAction(val block: (v: View, state: Boolean) -> Unit)
