/*
 * Login screen that loads the current country and the country code list into LoginViewModel, then
 * refreshes the country prefix whenever either arrives. Listeners bound through the layout log in,
 * toggle password visibility, clear field errors, open legal pages, or start the verification-code
 * flow for registration or password reset. A successful login saves the session, opens
 * MainActivity, broadcasts login_success on the app bus and closes this screen. A failure is
 * rebroadcast by LoginFailureHandler.
 */
package com.pellerix.voice.design.ui.activity.login

import androidx.databinding.ViewDataBinding
import app.ObservableBoolean
import com.pellerix.voice.binding2.ActivityLoginBinding
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.design.ui.activity.CommonWebViewActivityCreator
import com.pellerix.voice.design.ui.activity.MainActivity
import com.pellerix.voice.login.country.LoginViewModel
import inject.annotation.creator.Creator
import lib.pellerix.spans.withLoadingActivity
import lib.pellerix.spans.withToast
import lib.ahleen.ui.activity.BaseActivity
import vector.ext.launchActivity
import vector.view.input.InputType
import vector.listener.ViewListeners

@Creator
class LoginActivity : BaseActivity<LoginViewModel>() {

    val closeClickListener = ViewListeners.clickListener {
        finish()
    }

    val countryClickListener = ViewListeners.clickListener {
        // Uses REQUEST_SELECT_COUNTRY (100) as the request code.
        SelectCountryActivityCreator.create().start(this, REQUEST_SELECT_COUNTRY)
    }

    val clearPhoneListener = ViewListeners.clickListener {
        viewModel.phoneError.value = ""
    }

    val clearPasswordListener = ViewListeners.clickListener {
        viewModel.passwordError.value = ""
    }

    val passwordVisible = ObservableBoolean(false)

    val togglePasswordListener = ViewListeners.clickListener {
        // A null value counts as hidden, so the first tap always shows the password.
        passwordVisible.value = !(passwordVisible.value ?: false)
    }

    val loginClickListener = ViewListeners.clickListener {
        // The outcome arrives through userData, which observeViewModel watches.
        viewModel.login().withLoadingActivity(this).withToast()
    }

    val registerClickListener = ViewListeners.clickListener {
        GetVerificationCodeActivityCreator
            .create(TYPE_REGISTER)
            .countryFlag(viewModel.countryImage.value)
            .areaCode(viewModel.countryPrefix.value)
            .country(viewModel.countryFlag)
            .start(this)
    }

    val forgotPasswordClickListener = ViewListeners.clickListener {
        // Unlike registration, this also passes along the phone number already typed on this
        // screen.
        GetVerificationCodeActivityCreator
            .create(TYPE_FORGET_PASSWORD)
            .countryFlag(viewModel.countryImage.value)
            .areaCode(viewModel.countryPrefix.value)
            .country(viewModel.countryFlag)
            .phone(viewModel.phone)
            .start(this)
    }

    val termsClickListener = ViewListeners.clickListener {
        CommonWebViewActivityCreator
            .create("https://www.app-site.example/terms-of-service")
            .start(this)
    }

    val privacyClickListener = ViewListeners.clickListener {
        CommonWebViewActivityCreator
            .create("https://www.app-site.example/privacy-policy")
            .start(this)
    }

    override fun createBinding(): ViewDataBinding =
        ActivityLoginBinding.inflate(layoutInflater).apply {
            activity = this@LoginActivity
            loginViewModel = this@LoginActivity.viewModel
        }

    override fun recycle() {
        // Each load feeds an observer below, so updateCountryCode runs once after each of them
        // finishes, in whichever order they finish.
        viewModel.loadCurrentCountry()
        viewModel.loadCountryCodes()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.currentCountry.observeValue(this@LoginActivity) {
            // The country is set before updateCountryCode so that the prefix follows the newly
            // detected country.
            viewModel.countryFlag = it.country
            viewModel.updateCountryCode()
        }

        viewModel.countryCodes.observeValue(this@LoginActivity) {
            viewModel.updateCountryCode()
        }

        passwordVisible.observeValue(this@LoginActivity) {
            // Visible maps to HIDE_RETURNS and hidden to PASSWORD; updatePasswordLength runs after
            // either change.
            if (it) {
                viewModel.inputType.value = InputType.HIDE_RETURNS
            }
            else {
                viewModel.inputType.value = InputType.PASSWORD
            }
            viewModel.updatePasswordLength()
        }

        viewModel.userData.observeValue(this@LoginActivity) {
            viewModel.saveUserSession(it)
            launchActivity(MainActivity::class)
            // Posted before finish, so open verification screens subscribed to login_success close
            // as well.
            ActivityBus.AppBus.post("login_success", true)
            finish()
        }

        // No message is shown here; failures are forwarded on the bus as login_failure.
        viewModel.userData.observeError(this@LoginActivity, LoginFailureHandler)
    }

    companion object {
        /**
         * Passed to GetVerificationCodeActivityCreator; InputVerificationCodeActivity treats 1 as
         * registration and any other value as password reset.
         */
        const val TYPE_REGISTER = 1
        const val TYPE_FORGET_PASSWORD = 2
        const val REQUEST_SELECT_COUNTRY = 100
    }
}
