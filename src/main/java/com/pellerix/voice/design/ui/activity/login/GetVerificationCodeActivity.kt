/*
 * Collects a phone number and requests a verification code for registration (type 1) or password
 * reset (any other type). The country comes from the extras when areaCode, country and countryFlag
 * are all non-empty; otherwise the view model loads it. The picker can replace it through
 * onActivityResult. Sending joins countryCodeText without its "+" to phone and sends it with the
 * key "reg" or "forget". When typedCodeState or codeState emits, the code-entry screen opens. A
 * "login_success" bus message with a Boolean value closes this screen.
 */
package com.pellerix.voice.design.ui.activity.login

import android.app.Activity
import android.content.Intent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.R
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.binding2.ActivityGetVerificationCodeBinding
import com.pellerix.voice.design.ui.activity.CommonWebViewActivityCreator
import com.pellerix.voice.ext.addBackBlackIcon
import com.pellerix.voice.model.login.CountryCode
import com.pellerix.voice.login.country.CountryCodeViewModel
import inject.annotation.creator.Creator
import inject.annotation.creator.Extra
import lib.pellerix.spans.withLoadingActivity
import lib.pellerix.spans.withToast
import lib.pellerix.spans.withViewStateActivity
import lib.ahleen.ui.activity.BaseActivity
import lib.basic.bus.BusMessage
import lib.basic.bus.LiveBusObserver
import vector.ext.notEmpty
import vector.listener.ViewListeners

@Creator
class GetVerificationCodeActivity : BaseActivity<CountryCodeViewModel>() {

    /**
     * Value 1 selects the "reg" key and the register title; every other value selects "forget".
     */
    @Extra
    var type: Int = 1

    @Extra(true)
    var areaCode: String = ""

    @Extra(true)
    var country: String = ""

    @Extra(true)
    var countryFlag: String = ""

    @Extra(true)
    var phone: String = ""

    /**
     * Request code 100 is the one onActivityResult checks for.
     */
    val countryPickerClick =
            ViewListeners.clickListener { SelectCountryActivityCreator.create().start(this, 100) }

    val agreeCheck = ViewListeners.toggleListener { _, it ->
        viewModel.countryEnabled.value = it
    }

    /**
     * Keeps the phone field in step with the text, so sending and the next screen use the latest
     * number; countryChecked is true only while the text is non-empty.
     */
    val phoneTextWatcher =
            ViewListeners.EditorFactory.textWatcher { s: CharSequence, _: Int, _: Int, _: Int ->
                phone = s.toString()
                viewModel.countryChecked.value = s.notEmpty()
            }

    /**
     * Empties pendingFlag, the same value recycle fills with phone.
     */
    val clearPhoneClick = ViewListeners.clickListener { viewModel.pendingFlag.value = "" }

    val sendCodeClick = ViewListeners.clickListener { requestCodeFor(phone) }


    private fun requestCodeFor(phone: String) {
        val key = if (type == 1) "reg" else "forget"
        // For example, countryCodeText "+86" and phone "13800" give "8613800"; a null
        // countryCodeText leaves just the phone.
        val phoneWithCode = (viewModel.countryCodeText.value?.replace("+", "") ?: "") + phone
        viewModel.sendTypedCode(phoneWithCode, key).withLoadingActivity(this).withToast()
    }

    val termsClick = ViewListeners.clickListener { CommonWebViewActivityCreator.create("https://www.chatroom.example/terms-of-service").start(this) }
    val privacyClick = ViewListeners.clickListener { CommonWebViewActivityCreator.create("https://www.chatroom.example/privacy-policy").start(this) }

    override fun recycle() {
        // Only when all three country extras are present are the lookups skipped; if any is empty,
        // both the code list and the current country are loaded.
        if (areaCode.notEmpty() && country.notEmpty() && countryFlag.notEmpty()) {
            viewModel.flagImage.value = countryFlag
            viewModel.countryCodeText.value = areaCode
            viewModel.countryFlag = country
        } else {
            viewModel.loadCountryCodes().withViewStateActivity(this)
            viewModel.loadCurrentCountry()
        }

        // The phone extra is written to pendingFlag only when a countryFlag extra came in.
        if (countryFlag.notEmpty()) {
            viewModel.pendingFlag.value = phone
        }

        // updateCountryCodeText runs after either the current country or the code list arrives, so
        // the text is recomputed whichever comes second.
        viewModel.currentCountryState.observe(this) {
            viewModel.countryFlag = it.country
            viewModel.updateCountryCodeText()
        }

        viewModel.countryCodes.observe(this) {
            viewModel.updateCountryCodeText()
        }

        // Both code states open the code-entry screen with the same arguments: type, the country
        // code without "+", countryFlag and phone.
        viewModel.typedCodeState.observe(this) {
            InputVerificationCodeActivityCreator.create(
                type,
                viewModel.countryCodeText.value?.replace("+", "") ?: "",
                viewModel.countryFlag,
                phone
            ).start(this)
        }
        viewModel.codeState.observe(this) {
            InputVerificationCodeActivityCreator.create(
                type,
                viewModel.countryCodeText.value?.replace("+", "") ?: "",
                viewModel.countryFlag,
                phone
            ).start(this)
        }

        // Close this screen once a login succeeds elsewhere
        val subscription = ActivityBus.of(this)
        // Messages are ignored once the owner is destroyed, and only a Boolean value under
        // "login_success" finishes the screen.
        LiveBusObserver.observe(subscription.owner, subscription.source, Observer<BusMessage> { message ->
            if (subscription.owner.lifecycle.currentState != Lifecycle.State.DESTROYED && message.key == "login_success") {
                if (message.value is Boolean) finish()
            }
        })
    }

    override fun resetState() {
        navBar.addBackBlackIcon(this)
        val titleRes = if (type == 1) R.string.register else R.string.forget_Pwd
        navBar.mid.setText(titleRes, this, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored, as is an extra that is not a
        // CountryCode.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 100 && data != null) {
            val country = data.getSerializableExtra("country_code")
            if (country is CountryCode) {
                // The "+" added here is stripped again when the code is sent or passed on.
                viewModel.countryCodeText.value = "+${country.code}"
                viewModel.flagImage.value = country.image
                viewModel.countryFlag = country.flag
            }
        }
    }

    override fun createBinding(): ViewDataBinding =
            ActivityGetVerificationCodeBinding.inflate(layoutInflater).also {
                it.activity = this
                it.presenter = viewModel
            }
}
