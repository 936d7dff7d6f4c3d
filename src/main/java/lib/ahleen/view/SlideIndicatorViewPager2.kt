/*
 * Works like SlideIndicatorView but drives an androidx ViewPager2. Assigning viewPager unregisters
 * any earlier callback and builds a new CommonNavigator. Its adapter reads the view's fields
 * whenever it creates the line indicator or a tab title. An OnPageChangeCallback then forwards
 * scroll state, offsets and selection into MagicIndicator so the line tracks the pager. Until
 * viewPager is assigned, navigator is null and the data and style setters only store their values.
 * Tapping a tab either moves the pager to that tab or, when it is already current, calls
 * clickOnRepeat with this view.
 */
package lib.ahleen.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import lib.ahleen.view.magicindicator.MagicIndicator
import vector.display.ConverterFactory
import vector.util.toResString

class SlideIndicatorViewPager2 : MagicIndicator {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)


    /**
     *点击事件 点击同一个
     */
    var clickOnRepeat: ((View) -> Unit)? = null

    /**
     * Entries may be an Int (a drawable or a string resource id) or a String. Other types leave
     * the tab's text unset. The refresh is skipped while navigator is null.
     */
    var data: List<Any>? = null
        set(value) {
            field = value
            navigator?.adapter?.notifyDataSetChanged()
        }
    /**
     * Assigning this refreshes the adapter once a navigator exists, the same way data does.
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
     * Read only when viewPager is assigned, so a later change needs a new viewPager assignment to
     * apply.
     */
    var isAdjustMode: Boolean = true

    /**
     * Calls notifyDataSetChanged on the navigator, not its adapter, so the indicator can be
     * rebuilt with the new colour.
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
     * Has no setter, so it only affects indicators built after the change.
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
     * When true, the line starts its slide with AccelerateInterpolator and ends it with
     * DecelerateInterpolator.
     */
    var isSlideZoom = true

    var textSize = 16f

    /**
     * xOffset and yOffset are declared at the end of the class but are read only inside getIndicator()
     * and getTitleView(), after construction, so their position does not matter.
     */
    private var navigator: lib.ahleen.view.magicindicator.buildins.commonnavigator.CommonNavigator? = null
    /**
     * Holds the callback registered on the current pager so the next viewPager assignment can
     * unregister it.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Every assignment builds a fresh navigator and adapter. Assigning null still installs a
     * navigator, getSelectedIndex() then returns 0 and no callback is registered.
     */
    var viewPager: ViewPager2? = null
        set(value) {
            // Unregistering uses field before it is reassigned, because only at this point does
            // field refer to the old pager.
            pageCallback?.let { field?.unregisterOnPageChangeCallback(it) }
            // Cleared so that assigning null leaves no stale callback behind to unregister later.
            pageCallback = null
            field = value
            navigator = lib.ahleen.view.magicindicator.buildins.commonnavigator.CommonNavigator(context)
            navigator?.setAdjustMode(isAdjustMode)
            navigator?.adapter = object : lib.ahleen.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // A null data list produces zero tabs.
                    return data?.size ?: 0
                }

                override fun getSelectedIndex(): Int {
                    // Reads the property, so it uses the newly assigned pager, or 0 when that
                    // pager is null.
                    return viewPager?.currentItem ?: 0
                }

                override fun getIndicator(context: Context): lib.ahleen.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator {
                    return lib.ahleen.view.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context).apply {
                        mode = 2
                        // Each size is converted through ConverterFactory every time an indicator
                        // is built, so the fields keep their raw values.
                        lineHeight = ConverterFactory.valueOfContext().convert(this@SlideIndicatorViewPager2.lineHeight)
                        lineWidth = ConverterFactory.valueOfContext().convert(this@SlideIndicatorViewPager2.lineWidth)
                        roundRadius = ConverterFactory.valueOfContext().convert(this@SlideIndicatorViewPager2.roundRadius)
                        setColors(this@SlideIndicatorViewPager2.lineColor)
                        yOffset = ConverterFactory.valueOfContext().convert(this@SlideIndicatorViewPager2.yOffset)
                        // xOffset is an Int, so it is converted with convertInt instead of
                        // convert.
                        xOffset = ConverterFactory.valueOfContext().convertInt(this@SlideIndicatorViewPager2.xOffset)
                        if (this@SlideIndicatorViewPager2.isSlideZoom) {
                            startInterpolator = AccelerateInterpolator()
                            endInterpolator = DecelerateInterpolator()
                        }
                    }
                }

                override fun getTitleView(context: Context, index: Int): lib.ahleen.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView {
                    return lib.ahleen.view.magicindicator.buildins.commonnavigator.titles.TextPagerTitleView(context).apply {
                        // The index comes from the navigator and is expected to stay within
                        // getCount(), which is data's size.
                        this@SlideIndicatorViewPager2.data?.get(index)?.let {
                            when (it) {
                                is Int -> {
                                    // isDrawable decides between image and text. For example, a
                                    // string resource id has type "string", so it falls through to
                                    // toResString.
                                    if (isDrawable(it)) {
                                        setDrawable(it)
                                    } else {
                                        text = it.toResString()
                                    }
                                }
                                is String -> text = it
                            }
                        }
                        normalColor = this@SlideIndicatorViewPager2.normalTextColor
                        // xOffset is used as title padding here without the converter that
                        // getIndicator() applies to it.
                        leftPadding = this@SlideIndicatorViewPager2.xOffset
                        rightPadding = this@SlideIndicatorViewPager2.xOffset
                        applyPadding()
                        leftPadding = this@SlideIndicatorViewPager2.normalTextColor
                        rightPadding = this@SlideIndicatorViewPager2.normalTextColor
                        selectedColor = this@SlideIndicatorViewPager2.selectTextColor
                        // 设置文本相关属性
                        isSelectedBold = this@SlideIndicatorViewPager2.isSelectBold
                        isNormalBold = this@SlideIndicatorViewPager2.isUnSelectedBold
                        textSize = this@SlideIndicatorViewPager2.textSize

                        // If viewPager is null, currentItem == index compares null with an Int and
                        // is false, so the else branch runs but its safe call does nothing.
                        setOnClickListener {
                            if (this@SlideIndicatorViewPager2.viewPager?.currentItem == index) {
                                this@SlideIndicatorViewPager2.clickOnRepeat?.invoke(this@SlideIndicatorViewPager2)
                            } else {
                                this@SlideIndicatorViewPager2.viewPager?.currentItem = index
                            }
                        }
                    }
                }

                // Looks up the resource type name and returns true only if it contains "drawable".
                // Any thrown exception, including Resources.NotFoundException for an id that does
                // not exist, results in false.
                fun isDrawable(res: Int): Boolean { //这个res传入一个资源id
                    var result = false
                    try {
                        // Uses the view's resources rather than the context passed to
                        // getTitleView.
                        val type = resources.getResourceTypeName(res) //看看获取的是什么类型的资源
                        if (type.contains("drawable")) { //只有是drawable 结果才为true
                            result = true
                        }
                    } catch (er: java.lang.Exception) {
                    }
                    return result
                }
            }

            // Replaces any navigator previously set on this MagicIndicator.
            setNavigator(navigator)
            // The callback is assigned to pageCallback inside the argument, before registration.
            // When viewPager is null the whole call is skipped, so pageCallback stays null.
            viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    this@SlideIndicatorViewPager2.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    this@SlideIndicatorViewPager2.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    this@SlideIndicatorViewPager2.onPageSelected(position)
                }
            }.also { pageCallback = it })

        }

    /**
     * 两侧留白
     */
    var xOffset = 5

    /**
     * 整体y轴位移
     */
    var yOffset = 0f
}
