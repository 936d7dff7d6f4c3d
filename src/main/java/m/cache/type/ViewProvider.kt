/*
 * Supplies an optional View, which may be null.
 */
package m.cache.type

import android.view.View

interface ViewProvider {
    val view: View?
}
