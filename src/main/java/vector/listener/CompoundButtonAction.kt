/*
 * Holds a callback that takes a CompoundButton and a Boolean flag.
 */
package vector.listener

import android.widget.CompoundButton

class CompoundButtonAction(val block: (CompoundButton, Boolean) -> Unit)
