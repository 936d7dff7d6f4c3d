/*
 * Holds a TextView and action id callback that returns a Boolean.
 */
package vector.listener

import android.widget.TextView

class TextViewIntBooleanAction(val block: (v: TextView, actionId: Int) -> Boolean)
