/*
 * Maps the stored language preference to an Arabic or English locale, storing the normalized
 * choice back. It then applies that locale to a context's resources or reports whether layout is
 * right-to-left. Both public methods go through resolveLocale, so each call can rewrite the stored
 * language.
 */
package com.pellerix.voice.floatroom

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import android.view.View
import com.pellerix.voice.account.AppPreferences
import vector.AppGlobals
import java.util.Locale

object LocaleHelper {

    /**
     * An empty string follows the system locale, "ar" maps to Arabic and any other value falls
     * back to English. The stored language is then rewritten to "ar" or "en", so an empty
     * preference with an Arabic system locale becomes "ar" after the first call.
     */
    private fun resolveLocale(language: String): Locale {
        val locale = when (language) {
            "" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    LocaleList.getDefault()[0]
                } else Locale.getDefault()
            }
            "ar" -> Locale("ar", "")
            else -> Locale("en", "")
        }
        if (locale.language.contains("ar")) {
            AppPreferences.setLanguage("ar")
        } else {
            AppPreferences.setLanguage("en")
        }
        return locale
    }

    fun isRtl(): Boolean {
        val mask = AppGlobals.appContext.applicationInfo.flags and ApplicationInfo.FLAG_SUPPORTS_RTL
        val locale = resolveLocale(AppPreferences.language)
        val layoutDirection = TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL
        // Needs both the manifest RTL flag and an RTL locale; Arabic without the flag gives false.
        return mask == ApplicationInfo.FLAG_SUPPORTS_RTL && layoutDirection
    }

    fun applyLocale(context: Context) {
        val locale = resolveLocale(AppPreferences.language)
        val resources = context.resources
        val metrics = resources.displayMetrics
        val configuration = resources.configuration

        // Both branches update the given context's resources in place, and API 24 and above also
        // set the locale list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale)
            configuration.setLocales(LocaleList(locale))
            context.createConfigurationContext(configuration)
            resources.updateConfiguration(configuration, metrics)
        } else {
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, metrics)
        }
    }
}
