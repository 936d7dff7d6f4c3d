/*
 * Holds a View and Int callback, also built by ItemClick factories.
 */
package vector.listener

import android.view.View

class ViewIntAction(val block: (View, Int) -> Unit)
