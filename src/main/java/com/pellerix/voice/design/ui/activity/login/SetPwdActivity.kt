/*
 * Sets a password for a phone number, either to register when type is 1 or, for any other type, to
 * reset a forgotten password. The password watcher keeps the raw text and pushes its input state
 * to the view model. The visibility button flips phoneInput, and an observer maps that flag to the
 * field's input type. Submitting checks the password before sending it. Once userData arrives, the
 * session is saved, MainActivity is opened, "login_success" is posted on the app bus and this
 * screen finishes.
 */
package com.pellerix.voice.design.ui.activity.login

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.binding2.ActivitySetPwdBinding
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.design.ui.activity.MainActivity
import com.pellerix.voice.ext.addBackBlackIcon
import com.pellerix.voice.login.country.LoginFormViewModel
import inject.annotation.creator.Creator
import lib.pellerix.spans.withLoadingActivity
import lib.pellerix.spans.withToast
import lib.ahleen.ui.activity.BaseActivity
import lib.pellerix.view.showToastRes
import vector.ext.openActivity
import vector.ext.toInputState
import vector.util.resString
import vector.view.input.InputType
import vector.listener.ViewListeners

@Creator
class SetPwdActivity : BaseActivity<LoginFormViewModel>() {

    /**
     * 1、注册  其他、忘记密码
     */
    @inject.annotation.creator.Arg
    var type: Int = 1

    /**
     * 区号
     */
    @inject.annotation.creator.Arg
    var areaCode: String = ""

    /**
     * 注册时使用到
     */
    @inject.annotation.creator.Arg
    var country: String = ""

    /**
     * 电话号码
     */
    @inject.annotation.creator.Arg
    var phone: String = ""

    var password : String = ""
    /**
     * 密码监听器
     */
    val passwordWatcher = ViewListeners.EditorFactory.textWatcher { s, _, _, _ ->
        password = s.toString()

        // The raw text is also kept in password, so the submit check and the length reset read it
        // directly.
        viewModel.passwordInput.value = s.toInputState()
    }

    /**
     * 清空输入
     */
    val clearClickListener = ViewListeners.clickListener {
        viewModel.countryImage.value = ""
    }

    /**
     * 显示和隐藏密码
     */
    val toggleVisibilityListener = ViewListeners.clickListener {
        // Null counts as false, so the first tap sets phoneInput to true.
        viewModel.phoneInput.value = !(viewModel.phoneInput.value ?: false)
    }

    /**
     * 提交密码
     */
    val submitClickListener = ViewListeners.clickListener {
        // The raw, untrimmed text is checked: "abc12" fails at 5 chars, "abc 123" fails for its
        // space, and "abc123" passes.
        if (password.length<6 || password.contains(" ")){
            showToastRes(R.string.invalid_pwd)
        }else{
            sendPasswordRequest(password)
        }
    }


    override fun createBinding(): ViewDataBinding {
        val binding = ActivitySetPwdBinding.inflate(layoutInflater)
        binding.run {
            activity = this@SetPwdActivity
            viewModel = this@SetPwdActivity.viewModel
        }
        return binding
    }

    private fun sendPasswordRequest(pwd: String) {
        // The number sent is areaCode and phone joined with no separator, e.g. "86" and "123456"
        // give "86123456".
        if (type == 1) {
            // 注册
            viewModel.loginWithCountry(areaCode + phone, pwd, country)
                .withLoadingActivity(this)
                .withToast()
        } else {
            // 忘记密码
            viewModel.login(areaCode + phone, pwd)
                .withLoadingActivity(this)
                .withToast()
        }
    }

    override fun recycle() {
        viewModel.countryPrefix.value =
            if (type == 1) resString(R.string.create_pwd)
            else resString(R.string.create_pwd_again)
        // 切换密码显示方式
        viewModel.phoneInput.observeValue(this) {
            // true shows the text with HIDE_RETURNS and false masks it with PASSWORD; either way,
            // passwordLength is then set to the current length.
            if (it) {
                viewModel.inputType.value = InputType.HIDE_RETURNS
            } else {
                viewModel.inputType.value = InputType.PASSWORD
            }
            // 重新设置输入长度
            viewModel.passwordLength.value = password.length
        }
        // 提交成功后返回用户信息
        viewModel.userData.observeValue(this) {
            // 保存用户信息
            viewModel.saveUserSession(it)
            // The session is saved before MainActivity opens and before the bus event is posted.
            openActivity(this, MainActivity::class)
            ActivityBus.AppBus.post("login_success", true)
            finish()
        }
    }

    override fun resetState() {
        navBar.addBackBlackIcon(this)
        val title = if (type == 1) R.string.register else R.string.forget_Pwd
        navBar.mid.setTitle(title, this, true)
    }
}
