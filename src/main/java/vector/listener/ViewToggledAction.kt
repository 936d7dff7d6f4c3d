/*
 * Holds a View and isOn callback, the type toggleListener returns.
 */
package vector.listener

import android.view.View

class ViewToggledAction(val block: (v: View, isOn: Boolean) -> Unit)
