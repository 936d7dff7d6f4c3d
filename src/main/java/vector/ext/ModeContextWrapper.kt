/*
 * Wraps a Context so that getResources returns the Resources that ScaledResources.resourcesFor
 * builds from the base context's resources for one ScaleMode, resolved once at construction.
 */
package vector.ext

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import vector.display.ScaleMode
import vector.display.ScaledResources

class ModeContextWrapper(mode: ScaleMode, base: Context) : ContextWrapper(base) {
    val themedResources: Resources = ScaledResources.resourcesFor(mode, base.resources)

    override fun getResources() = themedResources
}
