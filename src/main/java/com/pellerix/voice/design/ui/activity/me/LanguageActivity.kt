/*
 * Lets the user pick English or Arabic. Each click updates two observable check flags, saves the
 * language code in AppPreferences and asks the view model to switch language behind a loading
 * indicator. recycle sets the flags from the saved language and then waits on switchResult. Both
 * its success and its error restart MainActivity with tabIndex 2.
 */
package com.pellerix.voice.design.ui.activity.me

import android.content.Intent
import androidx.databinding.ViewDataBinding
import app.ObservableBoolean
import com.pellerix.voice.R
import com.pellerix.voice.account.AppPreferences
import com.pellerix.voice.binding2.LanguageActivityBinding
import com.pellerix.voice.design.ui.activity.MainActivity
import com.pellerix.voice.design.viewModel.me.LanguageViewModel
import com.pellerix.voice.ext.addBackBlackIcon
import inject.annotation.creator.Creator
import lib.pellerix.spans.withLoadingActivity
import lib.ahleen.ui.activity.BaseActivity
import vector.listener.ViewListeners
import vector.util.BitmapHelper2

@Creator
class LanguageActivity : BaseActivity<LanguageViewModel>() {
    private fun requestLanguageChange(lan: String) = viewModel.switchLanguage(lan).withLoadingActivity(this)
    val englishChecked = ObservableBoolean()
    val arabicChecked = ObservableBoolean()

    override fun createBinding(): ViewDataBinding {
        val binding = LanguageActivityBinding.inflate(layoutInflater)
        binding.activity = this
        return binding
    }

    val englishClick = ViewListeners.click {
        // The two flags are always set as opposites, so only one option shows as checked.
        englishChecked.value = true
        arabicChecked.value = false
        // The preference is saved before the request is sent, so the stored choice stays even if
        // the switch fails.
        AppPreferences.setLanguage("en")
        requestLanguageChange("en")
    }

    val arabicClick = ViewListeners.click {
        englishChecked.value = false
        arabicChecked.value = true
        AppPreferences.setLanguage("ar")
        requestLanguageChange("ar")
    }

    override fun recycle() {
        // Any stored value other than "ar" shows English as checked.
        if (AppPreferences.getLanguage() == "ar"){
            englishChecked.value = false
            arabicChecked.value = true
        }else{
            englishChecked.value = true
            arabicChecked.value = false
        }
        // Only the arrival of a result matters here; its value is not read.
        viewModel.switchResult.observe(this) {
            navigateToMain()
        }
        // The main screen is restarted whether or not the switch request succeeded
        viewModel.switchResult.observeError(this) {
            navigateToMain()
        }
    }

    private fun navigateToMain() {
        val intent = Intent()
        // Clear the back stack so every screen is recreated in the new language
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.setClass(this, MainActivity::class.java)
        intent.putExtra("tabIndex", 2)
        startActivity(intent)
    }

    override fun resetState() {
        navBar.background = BitmapHelper2.drawable(this, R.drawable.shape_common_nav_bar_bg)
        navBar.addBackBlackIcon(this)
        navBar.start.addTitle(R.string.language, this, true)
    }
}
