/*
 * Bottom sheet for picking a date of birth on a wheel picker, returning the chosen year, month and
 * day as strings through onDoneClick before closing. onContentReady styles the wheels, while
 * setDate and refreshPicker defer their work with post, so it runs after the view is attached and
 * laid out. Close dismisses without calling back.
 */
package com.pellerix.voice.design.ui.dialog.me

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.bindView
import com.pellerix.voice.R
import com.pellerix.voice.binding2.DateOfBirthDialogBinding
import com.pellerix.voice.view.wheelview.WheelDatePicker
import lib.basic.ui.dialog.BaseAhleenDialog
import lib.basic.ui.dialog.anim.BottomAnimation
import lib.basic.ui.dialog.anim.DialogAnimation
import vector.display.ConverterFactory
import vector.listener.ViewClickAction
import vector.listener.ViewListeners
import vector.util.BitmapHelper2

class DateOfBirthDialog(context: Context) : BaseAhleenDialog(context) {

    private val datePicker: WheelDatePicker by bindView(R.id.date_of_birth_wheel_picker)

    override fun onCreateBinding(): ViewDataBinding {
        return DateOfBirthDialogBinding.inflate(layoutInflater, this, false)
            .apply {
                setDialog(this@DateOfBirthDialog)
            }
    }

    override fun onInit() {
        setGravity(Gravity.BOTTOM)
    }

    override fun createAnimation(view: View): DialogAnimation? {
        return BottomAnimation(view)
    }

    val clickClose: ViewClickAction = ViewListeners.onClick {
        dismiss()
    }

    /**
     * Each picker value arrives through toString, so an Int month of 3 arrives as "3", not "03".
     */
    var onDoneClick: ((year: String, month: String, day: String) -> Unit)? = null

    val clickDone: ViewClickAction = ViewListeners.onClick {
        onDoneClick?.invoke(datePicker.year.toString(), datePicker.month.toString(), datePicker.day.toString())
        dismiss()
    }

    /**
     * Refreshes the date picker once the view has been laid out.
     */
    fun refreshPicker() {
        post {
            datePicker.refresh()
        }
    }

    /**
     * Each argument is parsed with toInt, so a non-numeric or blank string throws inside the
     * posted block. The year is set first, then the month, then the day.
     */
    fun setDate(year: String, month: String, day: String) {
        post {
            datePicker.setSelectedYear(year.toInt())
            datePicker.setSelectedMonth(month.toInt())
            datePicker.setSelectedDay(day.toInt())
        }

    }

    override fun onContentReady() {
        datePicker.setCurved(true)
        datePicker.setCyclic(true)
        datePicker.setAtmospheric(true)
        datePicker.setIndicator(true)
        datePicker.setIndicatorSize(ConverterFactory.get().dp(1))
        datePicker.setIndicatorColor(BitmapHelper2.getColor(R.color.divider))
        datePicker.setItemTextSize(ConverterFactory.get().dp(22))
        // These strings set the text each wheel measures to size its column: four digits for the
        // year and two for the month and day.
        datePicker.wheelYearPicker.setMaximumWidthText("2021")
        datePicker.wheelMonthPicker.setMaximumWidthText("12")
        datePicker.wheelDayPicker.setMaximumWidthText("31")
    }
}
