/*
 * Drives a phone login screen. Text watchers copy typed text into phone and password and set
 * phoneInput and passwordInput, which feed formValid. Focus listeners mirror focus into
 * phoneFocused and passwordFocused. login joins countryPrefix and phone, encrypts the password and
 * binds repository.loginByPhone into userData. The country comes from a picker result in
 * onActivityResult, or from updateCountryCode, which matches countryFlag against the loaded
 * countryCodes.
 */
package com.pellerix.voice.login.country

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.IntSelector
import app.ListState
import app.NullableString
import app.ObservableBoolean
import app.livedata.BooleanMergeLiveData
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.floatroom.PasswordEncryptor
import com.pellerix.voice.login.LoginRepository
import com.pellerix.voice.model.User
import com.pellerix.voice.model.login.CountryCode
import com.pellerix.voice.model.login.CurrentCountry
import com.lib.im.RongCloudManager
import com.tencent.bugly.crashreport.CrashReport
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindFlow
import lib.ahleen.viewmodel.BaseViewModel
import vector.AppGlobals
import vector.ext.ElseBlock
import vector.ext.hasText
import vector.util.SystemBarSizes
import vector.view.input.InputType
import vector.listener.ViewListeners

class LoginViewModel : BaseViewModel() {

    /**
     * Used only by updateCountryCode when countryFlag matches no loaded code.
     */
    private val defaultPrefix by lazy { "+1" }
    private val defaultFlagUrl by lazy { "https://res.example/public/assets/img/national_flag/us.png" }

    private val repository = LoginRepository()

    val userData = Live<User>()

    var currentCountry = Live<CurrentCountry>()
    val countryCodes = Live<List<CountryCode>>()
    val countryImage = NullableString()
    val countryPrefix = NullableString()
    /**
     * onActivityResult sets this and updateCountryCode reads it; while it is empty,
     * updateCountryCode changes nothing.
     */
    var countryFlag = ""

    val phoneError = NullableString()
    val passwordError = NullableString()

    var phone = ""

    private var password = ""

    val phoneFocused = ObservableBoolean()
    val passwordFocused = ObservableBoolean()

    val inputLimit = SystemBarSizes.getStatusBarHeight()

    val phoneFocusListener = ViewListeners.toggleListener { _, v ->
        phoneFocused.value = v
    }

    val passwordFocusListener = ViewListeners.toggleListener { _, v ->
        passwordFocused.value = v
    }

    /**
     * These lambdas run on each text change, so reading phoneInput, which is declared further
     * down, happens only after construction.
     */
    val phoneTextWatcher = ViewListeners.EditorFactory.textWatcher { c, _, _, _ ->
        phone = c.toString()
        phoneInput.value = c.hasText()
    }

    val passwordTextWatcher = ViewListeners.EditorFactory.textWatcher { c, _, _, _ ->
        password = c.toString()
        passwordInput.value = c.hasText()
    }

    val inputType = ListState(InputType.PASSWORD)
    val passwordLength = IntSelector()

    val phoneInput = ObservableBoolean()
    val passwordInput = ObservableBoolean()

    /**
     * Built from phoneInput and passwordInput, which the watchers set as text is typed.
     */
    val formValid = BooleanMergeLiveData().apply {
        setAndSources(phoneInput, passwordInput)
    }

    fun login(): Binder2<User> {
        // prefix digits followed by the number; empty when no prefix is set
        val fullPhone = countryPrefix.value?.replace("+", "")?.plus(phone) ?: ""

        val key = "YOUR_PASSWORD_KEY"
        val encryptedPwd = PasswordEncryptor.encrypt(password, key)
        // For example, prefix "+44" with phone "7700" sends "447700".
        val source = repository.loginByPhone(fullPhone, encryptedPwd)
        return Binder2.bind(bindFlow(source, userData), viewModelScope)
    }

    fun saveUserSession(data: User) {
        UserPreferences.saveUser(data)

        val token = data.ryToken
        // The crash-report user data below is set whether or not a token is present.
        if (token != null && token.hasText()) {
            RongCloudManager.connect(token)
            UserPreferences.setRyToken(token)
        }
        // Attaches the user's rongCloudId under the key userId to crash reports.
        CrashReport.putUserData(AppGlobals.getContext(), "userId", data.rongCloudId)
    }

    fun loadCountryCodes(): Binder2<List<CountryCode>> {
        return Binder2.bind(bindFlow(repository.getCountryCodes(), countryCodes), viewModelScope)
    }

    fun loadCurrentCountry(): Binder2<CurrentCountry> {
        return Binder2.bind(bindFlow(repository.getCurrentCountry(), currentCountry), viewModelScope)
    }

    fun updateCountryCode() {
        if (countryFlag.hasText()) {
            var isCurrent = false
            // The first code whose flag equals countryFlag wins; if countryCodes is not loaded
            // yet, neither this nor the fallback runs.
            countryCodes.value?.let { codes ->
                for (code in codes) {
                    if (countryFlag == code.flag) {
                        countryPrefix.value = "+" + code.code
                        countryImage.value = code.image
                        isCurrent = true
                        break
                    }
                }
            }
            // fall back to the default country when the flag is not in the loaded list
            if (countryCodes.value != null && !isCurrent) {
                countryPrefix.value = defaultPrefix
                countryImage.value = defaultFlagUrl
            }
        }
    }

    fun updatePasswordLength() {
        // The length is only copied when this is called, not on each keystroke.
        passwordLength.value = password.length
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Request 100 expects a serializable CountryCode under the extra "country_code";
            // anything else is ignored.
            100 -> {
                if (data != null) {
                    val country = data.getSerializableExtra("country_code")
                    if (country != null && country is CountryCode) {
                        countryPrefix.value = "+" + country.code
                        countryImage.value = country.image
                        // Storing the flag lets a later updateCountryCode find the same code in
                        // the loaded list instead of using the default.
                        countryFlag = country.flag
                    }
                    ElseBlock()
                }
            }
        }
    }
}
