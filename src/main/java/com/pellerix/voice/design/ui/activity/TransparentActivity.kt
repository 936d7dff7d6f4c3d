/*
 * Base for activities drawn over a transparent background with a translucent status bar that still
 * use the theme's default activity animations. Before the base onCreate runs, onCreate reads the
 * theme's windowAnimationStyle and from that style the four open and close animation resources,
 * applying the open pair at once; finish applies the stored close pair. Subclasses that override
 * flowOfSetup must call super to keep the transparent setup.
 */
package com.pellerix.voice.design.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.CallSuper
import vector.viewmodel.BaseViewModel
import lib.ahleen.ui.activity.BaseActivity
import vector.util.StatusBarUtil

/**
 * 透明的activity
 * 动画按照默认主题
 */
abstract class TransparentActivity<T: BaseViewModel> : BaseActivity<T>() {
    private var openEnterAnim = 0
    private var openExitAnim = 0
    private var closeEnterAnim = 0
    private var closeExitAnim = 0

    @CallSuper
    override fun flowOfSetup() {
        setBackgroundColor(Color.TRANSPARENT)
        StatusBarUtil.setStatusBarTranslucent(this, -1)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(closeEnterAnim, closeExitAnim)
    }

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        val wa1 = theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowAnimationStyle))
        val windowStyle = wa1.getResourceId(0, 0)
        wa1.recycle()

        // The order of this attribute array fixes indices 0 to 3 read below: open enter, open
        // exit, close enter, close exit.
        val wa2 = theme.obtainStyledAttributes(windowStyle, arrayOf(android.R.attr.activityOpenEnterAnimation,android.R.attr.activityOpenExitAnimation, android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation).toIntArray())
        // Each lookup falls back to 0 when the attribute is absent, and overridePendingTransition
        // treats 0 as no animation.
        openEnterAnim = wa2.getResourceId(0, 0)
        openExitAnim = wa2.getResourceId(1, 0)
        closeEnterAnim = wa2.getResourceId(2, 0)
        closeExitAnim = wa2.getResourceId(3, 0)
        wa2.recycle()
        overridePendingTransition(openEnterAnim, openExitAnim)
        // Overriding the transition before super.onCreate makes the theme's open animation apply
        // to this launch.
        super.onCreate(savedInstanceState)
    }
}
