// Stand-in for the tab-strip indicator library (its IPagerTitleView); see MagicIndicator.kt.
package lib.ahleen.view.magicindicator.buildins.commonnavigator.abs

/** A title that shows whether its page is selected. */
interface IPagerTitleView {
    fun onSelected(selected: Boolean)
}
