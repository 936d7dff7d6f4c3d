/*
 * Holds a callback taking a TextView and a CharSequence, returning nothing.
 */
package vector.listener

import android.widget.TextView

class TextViewCharSequenceAction(val block: (TextView, CharSequence) -> Unit)
