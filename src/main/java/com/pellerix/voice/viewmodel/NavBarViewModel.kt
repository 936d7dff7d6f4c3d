/*
 * Holds the state of a top navigation bar for web pages: visibility flags, title texts and icons,
 * plus two checks on a page URL. isNavBarVisible reads the navBarVisible query parameter, and
 * isAuthUrl tests for an auth path while no token is stored.
 */
package com.pellerix.voice.viewmodel

import android.net.Uri
import app.IntSelector
import app.NullableString
import app.ObservableBoolean
import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import vector.viewmodel.BaseViewModel
import vector.util.BitmapHelper2
import vector.util.SystemBarSizes

class NavBarViewModel : BaseViewModel() {

    /**
     * Read once, when the view model is created.
     */
    val statusBarHeight = SystemBarSizes.getStatusBarHeight()

    val navBarVisible = ObservableBoolean(false)
    val headerVisible = ObservableBoolean(false)

    val titleText = NullableString()
    val subtitleText = NullableString()
    val rightTitleText = NullableString()

    val backVisible = ObservableBoolean(false)
    val closeVisible = ObservableBoolean(false)
    /**
     * Holds a color value, while backIcon and closeIcon hold drawable ids.
     */
    val titleIcon = IntSelector(BitmapHelper2.getColor(R.color.color_212121))
    val backIcon = IntSelector(R.drawable.nav_bar_ic_back_black)
    val closeIcon = IntSelector(R.drawable.nav_bar_ic_close_black)

    val menuVisible = ObservableBoolean(false)

    // A missing or unparsable parameter counts as visible.
    fun isNavBarVisible(url: String): Boolean {
        return try {
            val uri = Uri.parse(url)
            uri.getQueryParameter(NAV_BAR_VISIBLE_PARAM)?.let {
                // This uses contains, not equals, so "1" and "10" both count as visible, while "0"
                // gives false.
                it.contains(VISIBLE_VALUE, ignoreCase = true)
            } ?: true
        } catch (e: Exception) {
            true
        }
    }

    // True for auth pages while no user token is stored.
    fun isAuthUrl(url: String): Boolean {
        // A URL containing "/auth/" gives true only while the token is blank. Once a token is
        // stored, the same URL gives false.
        return url.contains(AUTH_PATH) && UserPreferences.userToken.isBlank()
    }

    companion object {
        const val NAV_BAR_VISIBLE_PARAM = "navBarVisible"
        const val VISIBLE_VALUE = "1"
        const val AUTH_PATH = "/auth/"
    }
}
