/*
 * Screen where the user enters an SMS verification code for registration or password reset, driven
 * by the launch arguments type, areaCode, country and phone. recycle fills the prompt text and
 * sets up observers. Typing updates the view model and submits the code automatically, and a
 * successful verification opens the password-setting screen with the same four arguments. It also
 * listens on the app bus for login_success, so it closes after LoginActivity completes a login.
 */
package com.pellerix.voice.design.ui.activity.login

import android.text.SpannableStringBuilder
import android.text.method.MovementMethod
import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.binding2.ActivityInputVerificationCodeBinding
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.ext.addBackBlackIcon
import com.pellerix.voice.login.country.CodeInputViewModel
import inject.annotation.creator.Arg
import inject.annotation.creator.Creator
import lib.pellerix.spans.applyColor
import lib.pellerix.spans.withLoadingActivity
import lib.pellerix.spans.withToast
import lib.ahleen.ui.activity.BaseActivity
import lib.pellerix.view.showToastRes
import lib.basic.bus.LiveBusObserver
import vector.util.BitmapHelper2
import vector.listener.ViewListeners

@Creator
class InputVerificationCodeActivity : BaseActivity<CodeInputViewModel>() {
    @Arg
    var type: Int = 1
    @Arg
    var areaCode: String = ""
    @Arg
    var country: String = ""
    @Arg
    var phone: String = ""

    /**
     * Created on first access by calling LinkMovementProvider, which returns the shared
     * LinkMovementMethod instance.
     */
    val movementMethod: MovementMethod by lazy(LinkMovementProvider)
    private var verificationCode: String = ""

    /**
     * Fires on every text change, so the view model always sees the latest code, including partial
     * or empty input.
     */
    val codeInputWatcher = ViewListeners.EditorFactory.textWatcher { s, _, _, _ ->
        verificationCode = s.toString()
        viewModel.onCodeChanged(verificationCode)
        // Submit automatically once four digits are entered
        if (verificationCode.length == 4) {
            // Only an exact length of four triggers this: typing a fifth digit does not, but
            // deleting back to four digits submits again.
            submitVerificationCode(verificationCode)
        }
    }

    val sendCodeClickListener = ViewListeners.clickListener {
        requestVerificationCode(phone)
    }

    override fun createBinding(): ViewDataBinding =
        ActivityInputVerificationCodeBinding.inflate(layoutInflater).apply {
            activity = this@InputVerificationCodeActivity
            model = this@InputVerificationCodeActivity.viewModel
        }

    override fun recycle() {
        viewModel.errorText.value = true
        val code = String.format(getString(R.string.send_sms_to), "$areaCode $phone")
        // The highlight starts three characters before the length of the unformatted template and
        // runs to the end of the formatted text; for a 20-character template it starts at index
        // 17.
        viewModel.formattedText.value = SpannableStringBuilder().append(code).applyColor(BitmapHelper2.getColor(R.color.color_ffc600), getString(R.string.send_sms_to).length - 3, code.length)
        observeViewModel()
    }

    override fun resetState() {
        navBar.addBackBlackIcon(this)
        navBar.mid.setTitle(if (type == LoginActivity.TYPE_REGISTER) R.string.register else R.string.forget_Pwd, this, true)
    }

    private fun observeViewModel() {
        viewModel.sendCodeState.observeValue(this) {
            viewModel.errorText.value = true
        }
        viewModel.verifyCodeState.observeValue(this) {
            // The four launch arguments are forwarded unchanged.
            SetPwdActivityCreator.create(type, areaCode, country, phone).start(this)
        }
        viewModel.verifyCodeState.observeError(this) {
            showToastRes(R.string.wrong_verification_code)
            viewModel.submitting.value = true
        }
        ActivityBus.AppBus.subscribe(this).run {
            // The observer finishes this screen when LoginActivity posts login_success with a
            // Boolean payload.
            LiveBusObserver.observe(this.lifecycleOwner, this.channel, LoginSuccessObserver<Any>(this, "login_success", this@InputVerificationCodeActivity))
        }
    }

    private fun requestVerificationCode(phone: String) {
        // Type 1 matches LoginActivity.TYPE_REGISTER and maps to "reg"; every other type,
        // including 2, uses "forget". The number sent is the area code and phone joined with no
        // separator.
        viewModel.sendCode("$areaCode$phone", if (type == 1) "reg" else "forget").withLoadingActivity(this).withToast()
    }

    private fun submitVerificationCode(code: String) {
        // Uses the same number format and type mapping as requestVerificationCode.
        viewModel.verify("$areaCode$phone", code, if (type == 1) "reg" else "forget").withLoadingActivity(this).withToast()
    }
}
