/*
 * A LinearLayoutManager that swallows exceptions from layout and vertical scrolling and turns off
 * predictive item animations.
 */
package vector.util

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FixLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
     LinearLayoutManager(context, orientation, reverseLayout) {
     override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
          //try-catch to ignore java.lang.IndexOutOfBoundsException during layout
          try {
               super.onLayoutChildren(recycler, state)
          } catch (e: IndexOutOfBoundsException) {
          }
     }

     override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
          return try {
               super.scrollVerticallyBy(dy, recycler, state)
          } catch (e: Exception) {
               // Reporting 0 tells RecyclerView that nothing scrolled in this pass.
               0
          }
     }

     override fun supportsPredictiveItemAnimations(): Boolean {
          // With false, RecyclerView skips the predictive pre-layout pass for appearing and
          // disappearing items.
          return false
     }
}
