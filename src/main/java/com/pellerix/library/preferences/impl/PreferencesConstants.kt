/*
 * Log tag shared by the preferences classes' Android log calls.
 */
package com.pellerix.library.preferences.impl

const val TAG = "Preferences-Provider"
