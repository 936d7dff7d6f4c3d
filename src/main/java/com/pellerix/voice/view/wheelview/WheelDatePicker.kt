package com.pellerix.voice.view.wheelview

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.Calendar

/**
 * Year, month and day wheels side by side; the day wheel follows the month's length.
 * Years run from 1900 to this year.
 */
class WheelDatePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** One wheel of the date. */
    class Wheel(context: Context) : NumberPicker(context) {
        /** Keeps the wheel at least as wide as [text] in its text size. */
        fun setMaximumWidthText(text: String) {
            val paint = Paint().apply { textSize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) this@Wheel.textSize else 48f }
            minimumWidth = paint.measureText(text).toInt() + paddingLeft + paddingRight
        }
    }

    val wheelYearPicker = Wheel(context)
    val wheelMonthPicker = Wheel(context)
    val wheelDayPicker = Wheel(context)

    val year: Int get() = wheelYearPicker.value
    val month: Int get() = wheelMonthPicker.value
    val day: Int get() = wheelDayPicker.value

    init {
        orientation = HORIZONTAL
        val now = Calendar.getInstance()
        wheelYearPicker.apply { minValue = 1900; maxValue = now.get(Calendar.YEAR); value = now.get(Calendar.YEAR) }
        wheelMonthPicker.apply { minValue = 1; maxValue = 12; value = now.get(Calendar.MONTH) + 1 }
        wheelDayPicker.apply { minValue = 1; maxValue = now.getActualMaximum(Calendar.DAY_OF_MONTH); value = now.get(Calendar.DAY_OF_MONTH) }
        listOf(wheelYearPicker, wheelMonthPicker, wheelDayPicker).forEach {
            it.descendantFocusability = FOCUS_BLOCK_DESCENDANTS
            addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        wheelYearPicker.setOnValueChangedListener { _, _, _ -> refresh() }
        wheelMonthPicker.setOnValueChangedListener { _, _, _ -> refresh() }
        refresh()
    }

    /** Sets the day wheel's range to the days of the selected month. */
    fun refresh() {
        val days = Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
        wheelDayPicker.maxValue = days
    }

    fun setSelectedYear(year: Int) {
        wheelYearPicker.value = year
        refresh()
    }

    fun setSelectedMonth(month: Int) {
        wheelMonthPicker.value = month
        refresh()
    }

    fun setSelectedDay(day: Int) {
        wheelDayPicker.value = day
    }

    /** NumberPicker wheels are always drawn curved. */
    fun setCurved(curved: Boolean) {}

    fun setCyclic(cyclic: Boolean) = wheels { wrapSelectorWheel = cyclic }

    /** NumberPicker wheels always fade their outer items. */
    fun setAtmospheric(atmospheric: Boolean) {}

    fun setIndicator(indicator: Boolean) {
        if (!indicator) setIndicatorSize(0)
    }

    fun setIndicatorSize(size: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) wheels { selectionDividerHeight = size }
    }

    /** The divider takes the theme's colour below API 29 and on API 29+ alike; nothing to set. */
    fun setIndicatorColor(color: Int) {}

    fun setItemTextSize(size: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) wheels { textSize = size.toFloat() }
    }

    private inline fun wheels(block: Wheel.() -> Unit) {
        wheelYearPicker.block(); wheelMonthPicker.block(); wheelDayPicker.block()
    }
}
