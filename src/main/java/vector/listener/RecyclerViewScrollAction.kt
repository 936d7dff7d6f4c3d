/*
 * Holds a callback taking a RecyclerView, dx, dy and an Int state.
 */
package vector.listener

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewScrollAction(val block: (rv: RecyclerView, dx: Int, dy: Int, state: Int) -> Unit)
