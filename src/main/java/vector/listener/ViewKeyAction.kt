/*
 * Wraps a view key callback that returns a Boolean result.
 */
package vector.listener

import android.view.KeyEvent
import android.view.View

class ViewKeyAction(
        val block: (view: View, code: Int, event: KeyEvent) -> Boolean
)
