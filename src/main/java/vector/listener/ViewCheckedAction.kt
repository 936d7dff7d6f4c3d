/*
 * Holds a callback taking a View and its isChecked flag.
 */
package vector.listener

import android.view.View

class ViewCheckedAction(val block: (v: View, isChecked: Boolean) -> Unit)
