/*
 * Holds a one-View callback; clickListener, onClick and click all build this.
 */
package vector.listener

import android.view.View

class ViewClickAction(val block: (v: View) -> Unit)
