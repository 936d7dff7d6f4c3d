/*
 * Counts down from a number of seconds and shows the remaining time as the view's text using the
 * format pattern. Setting second cancels any running timer and starts a new one that ticks each
 * second. showTime formats on the main thread, and onFinish shows zero and then calls the
 * callback. Detaching from the window cancels the timer.
 */
package com.pellerix.voice.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.emoji.AppLogger
import vector.ext.runOnMain
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CountDownTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    private var timer: CountDownTimer? = null
    private var date: Date? = null
    var format: String = "mm:ss"
    set(value) {
        field = value
        dateFormat = SimpleDateFormat(field, Locale.CHINA)
    }
    var isShowRedundantZero: Boolean = true
    private var dateFormat = SimpleDateFormat(format, Locale.CHINA)
    var onFinish: (() -> Unit)? = null

    var second: Long = 0
    set(value) {
        field = value
        // Zero or negative values are stored but start nothing, and any timer already running
        // keeps going.
        if (value <= 0) {
            return
        }
        timer?.cancel()
        // The total is in milliseconds, so 90 seconds gives 90000 ms with 1000 ms ticks.
        timer = object : CountDownTimer(1000 * field, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                showTime(millisUntilFinished)
            }

            override fun onFinish() {
                showTime(0)
                onFinish?.invoke()
            }

        }
        timer?.start()
    }

    private fun showTime(millisUntilFinished: Long) {
        runOnMain {
            try {
                date = Date(millisUntilFinished)
                var parseString = dateFormat.format(date!!)
                // With a pattern such as "ss" that yields "05", the zeros are removed to show "5".
                if (!parseString.contains(":") && parseString.startsWith("0")) {
                    parseString = parseString.replace("0", "")
                }
                text = parseString
            } catch (e: Exception) {
                AppLogger.logInfoTagged("CountDownTextView", "time parse failure: ${e.message}")
            }
        }
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }
}
