/*
 * Holds a callback taking a RecyclerView and an Int event code.
 */
package vector.listener

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewIntAction(val block: (rv: RecyclerView, event: Int) -> Unit)
