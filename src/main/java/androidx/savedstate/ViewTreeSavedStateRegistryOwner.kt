package androidx.savedstate

import android.view.View

/**
 * Gets the [SavedStateRegistryOwner] for the given view.
 *
 * @return The [SavedStateRegistryOwner] found for this view, or null if one is not found.
 * @see ViewTreeSavedStateRegistryOwner.get
 */
fun View.findViewTreeSavedStateRegistryOwner(): SavedStateRegistryOwner? {
    // Returns null when no owner is set on this view or its ancestors.
    return ViewTreeSavedStateRegistryOwner.get(this)
}
