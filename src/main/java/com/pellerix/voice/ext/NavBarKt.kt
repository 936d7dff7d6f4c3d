/*
 * Shows a back icon at the nav bar's start, black or white, that finishes the given activity when
 * tapped.
 */
package com.pellerix.voice.ext

import android.app.Activity
import com.pellerix.voice.R
import vector.design.ui.nav.NavBar

fun NavBar.addBackBlackIcon(activity: Activity) {
    start.config {
        setVisible(true)
        setIcon(R.drawable.nav_bar_ic_back_black)
        setOnClickListener {
            activity.finish()
        }
    }
}

/**
 * Differs from the black variant only in the drawable.
 */
fun NavBar.addBackWhiteIcon(activity: Activity) {
    start.config {
        setVisible(true)
        setIcon(R.drawable.nav_bar_ic_back_white)
        setOnClickListener {
            activity.finish()
        }
    }
}
