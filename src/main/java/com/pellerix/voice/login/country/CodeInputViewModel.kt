/*
 * Backs a four-box verification code entry. The raw code string is spread into one observable
 * digit per box, and focus moves to the next empty box. The send and verify requests are bound to
 * observable results. onCodeChanged relies on inputLength remembering the previous length, so it
 * should receive every change to the code.
 */
package com.pellerix.voice.login.country

import android.text.SpannableStringBuilder
import androidx.lifecycle.viewModelScope
import app.ListState
import app.NullableString
import app.ObservableBoolean
import com.pellerix.voice.R
import com.pellerix.voice.login.RegisterRepository
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindFlow
import lib.ahleen.model.EmptyModel
import lib.ahleen.viewmodel.BaseViewModel
import vector.util.getString

class CodeInputViewModel : BaseViewModel() {

    private val repository = RegisterRepository()

    val verifyCodeState = Live<EmptyModel>()

    val sendCodeState = Live<EmptyModel>()

    val submitting = ObservableBoolean(false)

    val errorText = ObservableBoolean()

    val formattedText: ListState<SpannableStringBuilder> = ListState()

    val countdownSeconds by lazy { 60 }

    val sendAgainText: String by lazy {
        getString(R.string.send_again)
    }

    val countdownText: String by lazy {
        getString(R.string.send_again_countdown)
    }

    val digit1 = NullableString()

    val digit2 = NullableString()

    val digit3 = NullableString()

    val digit4 = NullableString()

    val focus1 = ObservableBoolean(true)

    val focus2 = ObservableBoolean()

    val focus3 = ObservableBoolean()

    val focus4 = ObservableBoolean()

    /**
     * Length of the code seen on the previous onCodeChanged call, starting at 0.
     */
    var inputLength = 0

    fun verify(phone: String, captcha: String, type: String): Binder2<EmptyModel> {
        // The result lands in verifyCodeState; sendCode does the same with sendCodeState.
        return bindFlow(repository.verifyCode(phone, captcha, type), verifyCodeState).bindTo(viewModelScope)
    }

    fun sendCode(phone: String, type: String) = bindFlow(repository.sendVerificationCode(phone, type), sendCodeState).bindTo(viewModelScope)

    fun onCodeChanged(code: String) {
        val currentLength = code.length
        val preLength = inputLength
        // On a shrink, every box past the new length is cleared, e.g. going from 4 to 1
        // clears digit2, digit3 and digit4.
        if (preLength > currentLength) {
            // The range uses one-based box numbers, so going from 3 to 2 clears only box 3.
            for (len in currentLength + 1..preLength) when (len) {
                1 -> {
                    digit1.value = ""
                }

                2 -> {
                    digit2.value = ""
                }

                3 -> {
                    digit3.value = ""
                }

                4 -> {
                    digit4.value = ""
                }
            }
        }
        var index = 0
        // Characters past the fourth are skipped, so a five-character code fills the boxes with
        // its first four.
        code.forEach {
            when (index++) {
                0 -> {
                    digit1.value = "$it"
                }

                1 -> {
                    digit2.value = "$it"
                }

                2 -> {
                    digit3.value = "$it"
                }

                3 -> {
                    digit4.value = "$it"
                }
            }
        }

        // Focus goes to the box after the last filled one, e.g. length 2 focuses box 3. At 4 no
        // box has focus, and any longer length leaves focus as it was.
        when (currentLength) {
            0 -> {
                focus1.value = true
                focus2.value = false
                focus3.value = false
                focus4.value = false
            }

            1 -> {
                focus1.value = false
                focus2.value = true
                focus3.value = false
                focus4.value = false
            }

            2 -> {
                focus1.value = false
                focus2.value = false
                focus3.value = true
                focus4.value = false
            }

            3 -> {
                focus1.value = false
                focus2.value = false
                focus3.value = false
                focus4.value = true
            }

            4 -> {
                focus1.value = false
                focus2.value = false
                focus3.value = false
                focus4.value = false
            }
        }
        // Saved last so the next call can detect a shrink against it.
        inputLength = currentLength
    }
}
