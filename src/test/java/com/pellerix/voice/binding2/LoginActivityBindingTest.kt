package com.pellerix.voice.binding2

import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.pellerix.voice.R
import com.pellerix.voice.design.ui.activity.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LoginActivityBindingTest {

    /**
     * The login screen's binding shows what its model sets: an ObservableBoolean holder
     * (phoneInput: the clear button), a LiveData merged from two holders (formValid: the login
     * button) and a click callback (the eye toggles passwordVisible and the password's input type).
     */
    @Test
    fun loginScreenFollowsItsModel() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val binding = DataBindingUtil.findBinding<ActivityLoginBinding>(activity.findViewById(R.id.login_tv_welcome))!!
        val phone = binding.phoneLayout.getChildAt(2) as EditText
        val clearPhone = binding.phoneLayout.getChildAt(3)
        val password = binding.codeLayout.getChildAt(0) as EditText
        assertEquals(View.GONE, clearPhone.visibility)
        assertFalse(binding.registerText.isEnabled)

        phone.setText("5550177")
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, clearPhone.visibility)
        assertFalse(binding.registerText.isEnabled)
        password.setText("secret1")
        ShadowLooper.idleMainLooper()
        assertTrue(binding.registerText.isEnabled)

        binding.logoImage.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.passwordVisible.get())
        assertTrue(binding.logoImage.isSelected)
        assertTrue(password.transformationMethod is HideReturnsTransformationMethod)
    }
}
