/*
 * Holds a callback taking a non-null Editable, stored in block.
 */
package vector.listener

import android.text.Editable

class EditableAction(val block: (Editable) -> Unit)
