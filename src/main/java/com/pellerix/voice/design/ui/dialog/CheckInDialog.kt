/*
 * Shows a seven-day check-in calendar and then a reward view after a successful check-in, all
 * through observable fields that the inflated data binding reads. showCheckInInfo fills the
 * calendar: the status text, the button label and whether it is enabled, one gift image per day,
 * and per-day "selected" and "already checked in" flags worked out from checkedInDays.
 * showCheckInSuccess switches to the success state: it plays a one-shot animation from the app
 * assets and replaces the status text, the gift view and the button label. checkInStatus is shared
 * by both show methods and onClickCheckIn, and it decides whether the confirm button closes the
 * dialog or calls the caller's clickCheckIn.
 */
package com.pellerix.voice.design.ui.dialog

import android.content.Context
import android.text.SpannableString
import androidx.databinding.ViewDataBinding
import app.ListState
import app.NullableString
import app.ObservableBoolean
import com.pellerix.voice.R
import com.pellerix.voice.binding2.CheckInDialogBinding3
import com.pellerix.voice.model.task.CheckInInfo
import com.pellerix.voice.model.task.CheckInSuccess
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import app.emoji.AppLogger
import lib.pellerix.spans.highlight
import lib.basic.ui.dialog.BaseAhleenDialog
import vector.display.ConverterFactory
import vector.ext.view.bindView
import vector.listener.ViewListeners
import vector.util.resString
import vector.util2.IntSize

class CheckInDialog(context: Context) : BaseAhleenDialog(context) {
    private val TAG: String by lazy { "CheckInDialog" }

    private val svga: SVGAImageView by bindView(R.id.check_in_svga)
    /**
     * Asset path given to SVGAParser.decodeFromAssets in showCheckInSuccess.
     */
    private val checkInSuccessSvga: String by lazy { "svga/check_in_success.svga" }
    /**
     * Put in front of the gift count, so a giftNum of 3 shows as "x 3".
     */
    private val num: String by lazy { "x " }
    val checkInTitleFontType: String by lazy { resString(R.string.font_medium) }

    /**
     * Square size; each side is 67 run through its own ConverterFactory instance.
     */
    val giftResize = IntSize(
        ConverterFactory.create().convert(67),
        ConverterFactory.create().convert(67)
    )
    /**
     * Success check view
     */
    val checkInSuccessGiftUrl = NullableString()
    /**
     * Shared by both states: it holds the highlighted day count in the info view, or the
     * highlighted gift name after success.
     */
    val checkInStatusStr = ListState<SpannableString>()
    val checkInSuccessGotGiftNum = NullableString()
    /**
     * Starts as the check-in label, becomes the ok label on success, and is set back by
     * showCheckInInfo.
     */
    val checkInConfirmStr = NullableString(resString(R.string.check_in))
    /**
     * Only showCheckInInfo writes this, so showCheckInSuccess leaves it at whatever the last info
     * call set.
     */
    val checkInEnable = ObservableBoolean()
    /**
     * False in the info state and true after success; onClickCheckIn branches on it.
     */
    val checkInStatus = ObservableBoolean()
    val onClickClose = ViewListeners.onClick { dismiss() }
    /**
     * Info view
     */
    val oneSelectStatus = ObservableBoolean()
    /**
     * For each day slot, SelectStatus marks the slot for today's pending check-in, AlreadyCheckIn
     * marks a completed day, and GiftUrl comes from giftBagInfo.
     */
    val oneAlreadyCheckIn = ObservableBoolean()
    val oneGiftUrl = NullableString()
    val twoSelectStatus = ObservableBoolean()
    val twoAlreadyCheckIn = ObservableBoolean()
    val twoGiftUrl = NullableString()
    val threeSelectStatus = ObservableBoolean()
    val threeAlreadyCheckIn = ObservableBoolean()
    val threeGiftUrl = NullableString()
    val fourSelectStatus = ObservableBoolean()
    val fourAlreadyCheckIn = ObservableBoolean()
    val fourGiftUrl = NullableString()
    val fiveSelectStatus = ObservableBoolean()
    val fiveAlreadyCheckIn = ObservableBoolean()
    val fiveGiftUrl = NullableString()
    val sixSelectStatus = ObservableBoolean()
    val sixAlreadyCheckIn = ObservableBoolean()
    val sixGiftUrl = NullableString()
    val sevenSelectStatus = ObservableBoolean()
    val sevenAlreadyCheckIn = ObservableBoolean()
    val sevenGiftUrl = NullableString()

    /**
     * Set by the caller; the dialog stays in the info state until showCheckInSuccess is called.
     */
    var clickCheckIn: (()->Unit)? = null

    val onClickCheckIn = ViewListeners.onClick {
        // Comparing with true means a null value also counts as not checked in, so the callback
        // runs.
        if (checkInStatus.value == true)  dismiss() else clickCheckIn?.invoke()
    }

    /**
     * Show check in Success data
     */
    fun showCheckInSuccess(info: CheckInSuccess) {
        // The try only covers building the parser and starting the decode; failures reported
        // through onError are ignored.
        try {
            SVGAParser(context)
                .decodeFromAssets(
                    checkInSuccessSvga,
                    object : SVGAParser.ParseCompletion {
                        override fun onComplete(
                            videoItem: SVGAVideoEntity
                        ) {
                            // The decode result arrives through a callback, possibly after the
                            // dialog was closed; in that case nothing is played.
                            if (isShowing) {
                                // Plays the animation once instead of looping.
                                svga.setLoops(1)
                                svga.setVideoItem(videoItem)
                                svga.startAnimation()
                            }
                        }

                        override fun onError() {}
                    }
                )
        } catch (e: Exception) {
            AppLogger.logInfoTagged(TAG, "checkInSuccess SVGAParser Exception = " + e.message)
        }
        //sign success
        checkInStatus.value = (true)
        checkInSuccessGiftUrl.value = (info.giftUrl)
        // The count is turned into text, so a null giftNum would show as "x null".
        checkInSuccessGotGiftNum.value = (num + info.giftNum)
        // The gift name is put into the resource format, and the same name is then colored inside
        // the result.
        val condition = String.format(resString(R.string.checked_in_obtained), info.giftName)
        checkInStatusStr.value= (condition.highlight(info.giftName, R.color.color_ffc600))
        checkInConfirmStr.value = (resString(R.string.ok))
    }

    /**
     * Show a data for check in view
     */
    fun showCheckInInfo(checkInInfo: CheckInInfo) {
        //sign
        checkInStatus.value = (false)
        // The day count is formatted and its decimal text highlighted; for 3 days the substring
        // "3" is colored.
        val condition = String.format(resString(R.string.checked_in_days), checkInInfo.checkedInDays)
        checkInStatusStr.value = (condition.highlight(checkInInfo.checkedInDays.toString(), R.color.color_ffc600))
        checkInConfirmStr.value = (resString(R.string.check_in))
        // Only the exact value 1 disables the button; 0 or any other value leaves it enabled.
        checkInEnable.value = (checkInInfo.isCheckedInToday != 1)
        //gift bag
        checkInInfo.giftBagInfo?.forEach { bag ->
            when (bag.day) {
                // Days 1 to 6 map to their own slot; every other day value, including 7, 0 or
                // negatives, lands in slot seven.
                1 -> oneGiftUrl.value = (bag.giftUrl)
                2 -> twoGiftUrl.value = (bag.giftUrl)
                3 -> threeGiftUrl.value = (bag.giftUrl)
                4 -> fourGiftUrl.value = (bag.giftUrl)
                5 -> fiveGiftUrl.value = (bag.giftUrl)
                6 -> sixGiftUrl.value = (bag.giftUrl)
                else -> sevenGiftUrl.value = (bag.giftUrl)
            }
        }
        // For n days from 1 to 6, slots 1..n are marked done and slot n+1 is selected only if
        // today is not checked in; for example, 3 days with isCheckedInToday 0 marks slots 1 to 3
        // done and selects slot 4, while with 1 no slot is selected.
        when (checkInInfo.checkedInDays) {
            // With zero days, slot one is selected even if isCheckedInToday returns 1.
            0 -> {
                oneSelectStatus.value = (true)
                twoSelectStatus.value = (false)
                threeSelectStatus.value = (false)
                fourSelectStatus.value = (false)
                fiveSelectStatus.value = (false)
                sixSelectStatus.value = (false)
                sevenSelectStatus.value = (false)
                oneAlreadyCheckIn.value = (false)
                twoAlreadyCheckIn.value = (false)
                threeAlreadyCheckIn.value = (false)
                fourAlreadyCheckIn.value = (false)
                fiveAlreadyCheckIn.value = (false)
                sixAlreadyCheckIn.value = (false)
                sevenAlreadyCheckIn.value = (false)
            }
            1 -> {
                oneSelectStatus.value = (false)
                twoSelectStatus.value = (checkInInfo.isCheckedInToday != 1)
                threeSelectStatus.value = (false)
                fourSelectStatus.value = (false)
                fiveSelectStatus.value = (false)
                sixSelectStatus.value = (false)
                sevenSelectStatus.value = (false)
                oneAlreadyCheckIn.value = (true)
                twoAlreadyCheckIn.value = (false)
                threeAlreadyCheckIn.value = (false)
                fourAlreadyCheckIn.value = (false)
                fiveAlreadyCheckIn.value = (false)
                sixAlreadyCheckIn.value = (false)
                sevenAlreadyCheckIn.value = (false)
            }
            2 -> {
                oneSelectStatus.value = (false)
                twoSelectStatus.value = (false)
                threeSelectStatus.value = (checkInInfo.isCheckedInToday != 1)
                fourSelectStatus.value = (false)
                fiveSelectStatus.value = (false)
                sixSelectStatus.value = (false)
                sevenSelectStatus.value = (false)
                oneAlreadyCheckIn.value = (true)
                twoAlreadyCheckIn.value = (true)
                threeAlreadyCheckIn.value = (false)
                fourAlreadyCheckIn.value = (false)
                fiveAlreadyCheckIn.value = (false)
                sixAlreadyCheckIn.value = (false)
                sevenAlreadyCheckIn.value = (false)
            }
            3 -> {
                oneSelectStatus.value = (false)
                twoSelectStatus.value = (false)
                threeSelectStatus.value = (false)
                fourSelectStatus.value = (checkInInfo.isCheckedInToday != 1)
                fiveSelectStatus.value = (false)
                sixSelectStatus.value = (false)
                sevenSelectStatus.value = (false)
                oneAlreadyCheckIn.value = (true)
                twoAlreadyCheckIn.value = (true)
                threeAlreadyCheckIn.value = (true)
                fourAlreadyCheckIn.value = (false)
                fiveAlreadyCheckIn.value = (false)
                sixAlreadyCheckIn.value = (false)
                sevenAlreadyCheckIn.value = (false)
            }
            4 -> {
                oneSelectStatus.value = (false)
                twoSelectStatus.value = (false)
                threeSelectStatus.value = (false)
                fourSelectStatus.value = (false)
                fiveSelectStatus.value = (checkInInfo.isCheckedInToday != 1)
                sixSelectStatus.value = (false)
                sevenSelectStatus.value = (false)
                oneAlreadyCheckIn.value = (true)
                twoAlreadyCheckIn.value = (true)
                threeAlreadyCheckIn.value = (true)
                fourAlreadyCheckIn.value = (true)
                fiveAlreadyCheckIn.value = (false)
                sixAlreadyCheckIn.value = (false)
                sevenAlreadyCheckIn.value = (false)
            }
            5 -> {
                oneSelectStatus.value = (false)
                twoSelectStatus.value = (false)
                threeSelectStatus.value = (false)
                fourSelectStatus.value = (false)
                fiveSelectStatus.value = (false)
                sixSelectStatus.value = (checkInInfo.isCheckedInToday != 1)
                sevenSelectStatus.value = (false)
                oneAlreadyCheckIn.value = (true)
                twoAlreadyCheckIn.value = (true)
                threeAlreadyCheckIn.value = (true)
                fourAlreadyCheckIn.value = (true)
                fiveAlreadyCheckIn.value = (true)
                sixAlreadyCheckIn.value = (false)
                sevenAlreadyCheckIn.value = (false)
            }
            6 -> {
                oneSelectStatus.value = (false)
                twoSelectStatus.value = (false)
                threeSelectStatus.value = (false)
                fourSelectStatus.value = (false)
                fiveSelectStatus.value = (false)
                sixSelectStatus.value = (false)
                // Six days done: the seventh slot is the next one, but it is not yet marked done.
                sevenSelectStatus.value = (checkInInfo.isCheckedInToday != 1)
                oneAlreadyCheckIn.value = (true)
                twoAlreadyCheckIn.value = (true)
                threeAlreadyCheckIn.value = (true)
                fourAlreadyCheckIn.value = (true)
                fiveAlreadyCheckIn.value = (true)
                sixAlreadyCheckIn.value = (true)
                sevenAlreadyCheckIn.value = (false)
            }
            else -> {
                oneSelectStatus.value = (false)
                twoSelectStatus.value = (false)
                threeSelectStatus.value = (false)
                fourSelectStatus.value = (false)
                fiveSelectStatus.value = (false)
                sixSelectStatus.value = (false)
                sevenSelectStatus.value = (checkInInfo.isCheckedInToday != 1)
                oneAlreadyCheckIn.value = (true)
                twoAlreadyCheckIn.value = (true)
                threeAlreadyCheckIn.value = (true)
                fourAlreadyCheckIn.value = (true)
                fiveAlreadyCheckIn.value = (true)
                sixAlreadyCheckIn.value = (true)
                sevenAlreadyCheckIn.value = (true)
            }
        }
    }

    /**
     * setDialog gives this dialog to the binding so the layout's expressions read the observable
     * fields and click listeners above.
     */
    override fun createBinding(): ViewDataBinding =
        CheckInDialogBinding3.inflate(
            layoutInflater,
            this,
            false
        ).apply { setDialog(this@CheckInDialog) }

    /**
     * No setup needed here; all view state comes from the two show methods.
     */
    override fun setupView() {}
}
