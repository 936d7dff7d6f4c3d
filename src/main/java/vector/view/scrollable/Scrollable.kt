package vector.view.scrollable

import android.view.View
import vector.mvvm.view.scroll.ScrollDelegate

/**
 * A view with pull-to-refresh and load-more around an inner scrolling view.
 */
interface Scrollable<T : View> : ScrollDelegate {
    val scrollable: T
}
