/*
 * Holds a one-View callback, same shape as ViewClickAction, distinct type.
 */
package vector.listener

import android.view.View

class ViewTapAction(val block: (v: View) -> Unit)
