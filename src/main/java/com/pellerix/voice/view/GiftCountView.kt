/*
 * Draws a whole number as a row of image tiles: a multiplier-sign tile, then one tile per decimal
 * digit. Setting the count stores it and the slot total. onMeasure turns the view's size into one
 * tile's width and height. A one-shot pre-draw listener then rebuilds the child ImageViews at that
 * tile size, so children follow the latest measure pass before the draw.
 */
package com.pellerix.voice.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.pellerix.voice.R
import com.pellerix.voice.floatroom.LocaleHelper

class GiftCountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Size of one tile in pixels, written by onMeasure and read when the pre-draw listener builds
     * the children.
     */
    private var unitWidth = 0f
    private var unitHeight = 0f
    private var digitCount = 0
    private var defaultSize = 10f
    private var aspectRatio = 1.5f
    /**
     * Maps each digit 0 to 9 to its drawable; key 10 is the multiplier sign, reached as
     * countRes.size - 1.
     */
    private val countRes: HashMap<Int, Int> by lazy {
        hashMapOf(
            0 to R.drawable.live_room_ic_gift_count_zero,
            1 to R.drawable.live_room_ic_gift_count_one,
            2 to R.drawable.live_room_ic_gift_count_two,
            3 to R.drawable.live_room_ic_gift_count_three,
            4 to R.drawable.live_room_ic_gift_count_four,
            5 to R.drawable.live_room_ic_gift_count_five,
            6 to R.drawable.live_room_ic_gift_count_six,
            7 to R.drawable.live_room_ic_gift_count_seven,
            8 to R.drawable.live_room_ic_gift_count_eight,
            9 to R.drawable.live_room_ic_gift_count_nine,
            10 to R.drawable.live_room_ic_gift_count_x,
        )
    }
    private var count: Int = 0

    init {
        // Reads the count attribute from XML, defaulting to 0, and recycles the TypedArray
        // straight after.
        val typeArray = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.count))
        count = typeArray.getInteger(0, 0)
        typeArray.recycle()
        setCountAndRefresh(count)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // LinearLayout measures its children first; the size it records is then replaced by the
        // setMeasuredDimension of whichever branch applies.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        when {
            // Width fixed: each slot gets an equal share and the height is slot width * 1.5, e.g.
            // width 90 with count 12 (3 slots) gives 30 per slot and a height of 45.
            widthMode == MeasureSpec.EXACTLY -> {
                unitWidth = widthSize.toFloat() / digitCount
                unitHeight = unitWidth * aspectRatio
                setMeasuredDimension(widthSize, unitHeight.toInt())
            }
            // Height fixed: tile width is height / 1.5 and 20 pixels are added to the total, e.g.
            // height 45 with 3 slots gives 30 per tile and a width of 110.
            heightMode == MeasureSpec.EXACTLY -> {
                unitWidth = heightSize.toFloat() / aspectRatio
                unitHeight = heightSize.toFloat()
                setMeasuredDimension(
                    (unitWidth * digitCount).toInt() + 20, heightSize
                )
            }
            else -> {
                // Neither side exact: tiles are 10 by 15, so 3 slots measure 30 by 15.
                unitWidth = defaultSize
                unitHeight = defaultSize * aspectRatio
                setMeasuredDimension(
                    defaultSize.toInt() * digitCount, (defaultSize * aspectRatio).toInt()
                )
            }
        }
    }


    /**
     * Also requests layout, so onMeasure recomputes the tile size for the new slot total before
     * the queued rebuild runs.
     */
    fun setCount(count: Int) {
        this.setCountAndRefresh(count)
        requestLayout()
    }

    private fun buildDigitImage(@DrawableRes src: Int): ImageView {
        val imageView = ImageView(context)
        imageView.setImageResource(src)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return imageView
    }

    /**
     * Queues a rebuild for the next draw without requesting layout; a count of 0 still gives 2
     * slots, but the digit loop adds nothing, so only the sign tile appears.
     */
    fun setCountAndRefresh(countVal: Int) {
        this.count = countVal
        // one slot per digit plus one for the multiplier sign
        this.digitCount = this.count.toString().length + 1
        registerPreDrawListener()
    }

    private fun registerPreDrawListener() {
        val observer = this.viewTreeObserver
        if (observer.isAlive) {
            observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // One template sized to a tile; each added child gets its own copy.
                    val layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.width = unitWidth.toInt()
                    layoutParams.height = unitHeight.toInt()
                    val xIndex = countRes.size - 1
                    val mut = 10
                    removeAllViews()
                    var countCache = this@GiftCountView.count
                    // digits are taken from the lowest one; in RTL they are appended, otherwise prepended
                    while (countCache >= 1) {
                        // For 12 outside RTL, 2 goes in at index 0, then 1 at index 0, then the
                        // sign at index 0, giving sign, 1, 2; in RTL the digits are appended,
                        // giving sign, 2, 1.
                        val c = countCache % mut
                        countCache /= mut
                        if (LocaleHelper.isRtl()){
                            addView(buildDigitImage(countRes[c] ?: 0), LayoutParams(layoutParams))
                        }else{
                            addView(buildDigitImage(countRes[c] ?: 0), 0, LayoutParams(layoutParams))
                        }

                    }
                    addView(buildDigitImage(countRes[xIndex] ?: xIndex), 0, LayoutParams(layoutParams))

                    // run only once
                    val oldObserver = observer
                    // Removes the listener from the observer it was added to while that one is
                    // alive, otherwise from the view's current observer.
                    if (oldObserver.isAlive) {
                        oldObserver.removeOnPreDrawListener(this)
                    } else {
                        viewTreeObserver.removeOnPreDrawListener(this)
                    }

                    return true
                }
            })
        }
    }
}
