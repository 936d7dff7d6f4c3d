// Stand-in for the tab-strip indicator library (its navigator adapter); see MagicIndicator.kt.
package lib.ahleen.view.magicindicator.h.b

import android.content.Context

/** a = count, b = selected index, c = indicator, d = title of an index, f = data changed. */
abstract class a {

    internal var navigator: lib.ahleen.view.magicindicator.h.a? = null

    abstract fun a(): Int

    open fun b(): Int = 0

    abstract fun c(context: Context): c

    abstract fun d(context: Context, index: Int): d

    fun f() {
        navigator?.e()
    }
}
