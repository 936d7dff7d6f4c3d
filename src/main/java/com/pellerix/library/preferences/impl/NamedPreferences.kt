package com.pellerix.library.preferences.impl

import android.content.Context
import preferences.core.SafePreferences

/**
 * 以 [SharedPreferencesAdapter] 访问指定名称偏好值的 [SafePreferences]。
 */
internal class NamedPreferences(context: Context, name: String) : SafePreferences(SharedPreferencesAdapter(context, name))
