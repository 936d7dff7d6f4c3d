/*
 * Holds a View and MotionEvent callback that returns a Boolean result.
 */
package vector.listener

import android.view.MotionEvent
import android.view.View

class MotionEventAction(val block: (v: View, e: MotionEvent) -> Boolean)
