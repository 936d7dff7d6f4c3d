// Stand-in for the tab-strip indicator library (its CommonNavigatorAdapter); see MagicIndicator.kt.
package lib.ahleen.view.magicindicator.buildins.commonnavigator.abs

import android.content.Context

/** a = count, b = selected index, c = indicator, d = title of an index, f = data changed. */
abstract class CommonNavigatorAdapter {

    internal var navigator: lib.ahleen.view.magicindicator.buildins.commonnavigator.CommonNavigator? = null

    abstract fun a(): Int

    open fun b(): Int = 0

    abstract fun c(context: Context): IPagerIndicator

    abstract fun d(context: Context, index: Int): IPagerTitleView

    fun f() {
        navigator?.e()
    }
}
