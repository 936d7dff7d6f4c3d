/*
 * Shows a row of tappable tabs above a ViewPager, with a sliding line under the current tab. All
 * styling and tab values sit in plain fields until viewPager is assigned. At that point the setter
 * builds a CommonNavigator whose adapter reads those fields each time it creates the indicator or
 * a title view. It also registers a page listener that forwards scroll and selection events into
 * MagicIndicator, so the line follows swipes. Tapping a tab moves the pager, or fires
 * clickOnRepeat when that tab is already current. Style setters call notifyDataSetChanged on the
 * navigator so it can apply the change.
 */
package lib.ahleen.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import lib.ahleen.view.magicindicator.MagicIndicator
import vector.display.ConverterFactory
import vector.util.toResString
import vector.view.pager.ViewPager

class SlideIndicatorView : MagicIndicator {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)


    /**
     * Receives this indicator view, not the tapped tab. It fires only when the tapped index equals
     * the pager's currentItem.
     */
    var clickOnRepeat: ((View) -> Unit)? = null

    /**
     * Each entry may be an Int (a drawable or a string resource id) or a String; entries of any
     * other type leave the tab's text unset. Before viewPager is assigned, navigator is null, so
     * the refresh is skipped and the list is only read once the adapter exists.
     */
    var data: List<Any>? = null
        set(value) {
            field = value
            navigator?.adapter?.notifyDataSetChanged()
        }
    /**
     * Like data, assigning this refreshes the adapter only if a navigator has already been built.
     */
    var badge: List<String>? = null
        set(value) {
            field = value
            navigator?.adapter?.notifyDataSetChanged()
        }
    var badgeImgRes: List<Int>? = null
        set(value) {
            field = value
            navigator?.adapter?.notifyDataSetChanged()
        }
    var badgeIsSelect: List<Boolean>? = null
        set(value) {
            field = value
            navigator?.adapter?.notifyDataSetChanged()
        }
    /**
     * Read only inside the viewPager setter. Changing it later takes effect on the next viewPager
     * assignment.
     */
    var isAdjustMode: Boolean = true

    /**
     * Refreshes through the navigator itself rather than its adapter. Like the other fields, it is
     * read again when the indicator is recreated.
     */
    var lineColor = Color.parseColor("#000000")
        set(value) {
            field = value
            navigator?.notifyDataSetChanged()
        }

    /**
     * These sizes are read inside getIndicator() and getTitleView(), not on assignment, and pass
     * through the converter there, so the fields hold unconverted values.
     */
    var lineHeight = 3f
    var lineWidth = 20f

    var normalTextColor = Color.parseColor("#87888A")
        set(value) {
            field = value
            navigator?.notifyDataSetChanged()
        }

    /**
     * Has no setter, so a change is not pushed to an indicator that already exists.
     */
    var roundRadius = 3f

    var isSelectBold = true
    var isUnSelectedBold = false
    var selectTextColor = Color.parseColor("#000000")
        set(value) {
            field = value
            navigator?.notifyDataSetChanged()
        }

    /**
     * When false, no interpolators are set and LinePagerIndicator keeps its own defaults.
     */
    var isSlideZoom = true

    var textSize = 16f

    /**
     * 两侧留白
     */
    var xOffset = 5

    /**
     * 下标整体y轴位移
     */
    var yOffset = 0f
    /**
     * Stays null until viewPager is first assigned, which is why every setter above uses a safe
     * call.
     */
    private var navigator: lib.ahleen.view.magicindicator.buildins.commonnavigator.CommonNavigator? = null
    /**
     * Kept so the next viewPager assignment can detach it from the pager it was added to.
     */
    private var pageListener: ViewPager.PageChangeCallbacks? = null
    /**
     * Every assignment builds a fresh navigator and adapter in place of the old ones. Assigning
     * null still installs a navigator, getSelectedIndex() then returns 0 and no page listener is added.
     */
    var viewPager: ViewPager? = null
        set(value) {
            // This must run before field is overwritten, because only here does field still hold
            // the old pager.
            pageListener?.let { field?.removeOnPageChangeListener(it) }
            field = value
            navigator = lib.ahleen.view.magicindicator.buildins.commonnavigator.CommonNavigator(context)
            navigator?.setAdjustMode(isAdjustMode)
            navigator?.adapter = object : lib.ahleen.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // A null data list yields zero tabs rather than an error.
                    return data?.size ?: 0
                }

                override fun getSelectedIndex(): Int {
                    // Reads the property, so after reassignment this reflects the new pager, or 0
                    // when it is null.
                    return viewPager?.currentItem ?: 0
                }

                override fun getIndicator(context: Context): lib.ahleen.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator {
                    return lib.ahleen.view.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context).apply {
                        mode = 2
                        // Every size goes through ConverterFactory on each indicator build.
                        // xOffset is the one Int, so it uses convertInt.
                        lineHeight = ConverterFactory.valueOfContext().convert(this@SlideIndicatorView.lineHeight)
                        lineWidth = ConverterFactory.valueOfContext().convert(this@SlideIndicatorView.lineWidth)
                        roundRadius = ConverterFactory.valueOfContext().convert(this@SlideIndicatorView.roundRadius)
                        setColors(this@SlideIndicatorView.lineColor)
                        yOffset = ConverterFactory.valueOfContext().convert(this@SlideIndicatorView.yOffset)
                        xOffset = ConverterFactory.valueOfContext().convertInt(this@SlideIndicatorView.xOffset)
                        if (this@SlideIndicatorView.isSlideZoom) {
                            startInterpolator = AccelerateInterpolator()
                            endInterpolator = DecelerateInterpolator()
                        }
                    }
                }

                override fun getTitleView(context: Context, index: Int): lib.ahleen.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView {
                    return lib.ahleen.view.magicindicator.buildins.commonnavigator.titles.TextPagerTitleView(context).apply {
                        // An Int that isDrawable accepts becomes an image; any other Int is
                        // treated as a string resource id.
                        this@SlideIndicatorView.data?.get(index)?.let {
                            when (it) {
                                is Int -> {
                                    if (isDrawable(it)) {
                                        setDrawable(it)
                                    } else {
                                        text = it.toResString()
                                    }
                                }
                                is String -> text = it
                            }
                        }
                        normalColor = this@SlideIndicatorView.normalTextColor
                        // Here xOffset is passed as title padding without going through the
                        // converter, unlike in getIndicator().
                        leftPadding = this@SlideIndicatorView.xOffset
                        rightPadding = this@SlideIndicatorView.xOffset
                        applyPadding()
                        leftPadding = this@SlideIndicatorView.normalTextColor
                        rightPadding = this@SlideIndicatorView.normalTextColor
                        selectedColor = this@SlideIndicatorView.selectTextColor
                        // 设置文本相关属性
                        isSelectedBold = this@SlideIndicatorView.isSelectBold
                        isNormalBold = this@SlideIndicatorView.isUnSelectedBold
                        textSize = this@SlideIndicatorView.textSize

                        // If viewPager is null, the comparison null == index is false and the
                        // assignment is a safe-call no-op, so a tap does nothing.
                        setOnClickListener {
                            if (this@SlideIndicatorView.viewPager?.currentItem == index) {
                                this@SlideIndicatorView.clickOnRepeat?.invoke(this@SlideIndicatorView)
                            } else {
                                this@SlideIndicatorView.viewPager?.currentItem = index
                            }
                        }
                    }
                }

                // Returns true only when the resource's type name contains "drawable". Any
                // exception, such as Resources.NotFoundException for an unknown id, yields false,
                // so the caller falls back to string lookup.
                fun isDrawable(res: Int): Boolean { //这个res传入一个资源id
                    var result = false
                    try {
                        val type = resources.getResourceTypeName(res) //看看获取的是什么类型的资源
                        if (type.contains("drawable")) { //只有是drawable 结果才为true
                            result = true
                        }
                    } catch (er: java.lang.Exception) {
                    }
                    return result
                }
            }

            // Installs the freshly built navigator, replacing whatever navigator was set before.
            setNavigator(navigator)
            // The listener is stored before the also block adds it. If viewPager is null, it is
            // still stored but never added to any pager.
            pageListener = ViewPager.PageChangeCallbacks().apply {
                onPageScrollStateChanged { i ->
                    this@SlideIndicatorView.onPageScrollStateChanged(i)
                }
                onPageScrolled { i, f, it ->
                    this@SlideIndicatorView.onPageScrolled(i, f, it)
                }
                onPageSelected { i ->
                    this@SlideIndicatorView.onPageSelected(i)
                }
            }.also { viewPager?.addOnPageChangeListener(it) }

        }
}
