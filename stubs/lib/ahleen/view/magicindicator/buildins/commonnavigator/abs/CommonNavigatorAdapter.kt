// Stand-in for the tab-strip indicator library (its CommonNavigatorAdapter); see MagicIndicator.kt.
package lib.ahleen.view.magicindicator.buildins.commonnavigator.abs

import android.content.Context

/** The navigator's titles, indicator and first selected index; notifyDataSetChanged() rebuilds them. */
abstract class CommonNavigatorAdapter {

    internal var navigator: lib.ahleen.view.magicindicator.buildins.commonnavigator.CommonNavigator? = null

    abstract fun getCount(): Int

    open fun getSelectedIndex(): Int = 0

    abstract fun getIndicator(context: Context): IPagerIndicator

    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView

    fun notifyDataSetChanged() {
        navigator?.notifyDataSetChanged()
    }
}
