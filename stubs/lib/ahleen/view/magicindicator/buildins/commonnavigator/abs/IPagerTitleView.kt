// Stand-in for the tab-strip indicator library (the title type); see MagicIndicator.kt.
package lib.ahleen.view.magicindicator.h.b

/** A title that shows whether its page is selected. */
interface d {
    fun onSelected(selected: Boolean)
}
