package vector.background

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat

/**
 * 视图背景接口
 *
 * 用于管理视图的背景设置
 */
interface ViewBackground {

    /**
     * 设置背景颜色
     */
    fun setBackgroundColor(@ColorInt color: Int) {
        // Does nothing while getView() returns null, so this can be called before the view exists
        // or after it is gone.
        getView()?.setBackgroundColor(color)
    }

    /**
     * 获取对应的视图
     */
    fun getView(): View?

    /**
     * Hook called by [release], empty by default.
     */
    fun recycle() {
        initData()
    }

    /**
     * Hook called by the default [recycle], empty by default.
     */
    fun initData() {
    }

    /**
     * 设置背景资源
     */
    fun setBackgroundResource(@DrawableRes resId: Int) {
        getView()?.setBackgroundResource(resId)
    }

    /**
     * Hook called by [release], empty by default.
     */
    fun removeBackground() {
    }

    /**
     * 设置背景Drawable
     */
    fun setBackground(background: Drawable?) {
        // ViewCompat.setBackground accepts null, which clears the background.
        getView()?.let { ViewCompat.setBackground(it, background) }
    }

    /**
     * Calls [removeBackground], [resetState] and [recycle] in that order.
     */
    fun release() {
        // Overrides see this fixed order: background removal, then state reset, then recycle.
        removeBackground()
        resetState()
        recycle()
    }

    /**
     * Hook called by [release], empty by default.
     */
    fun resetState() {
    }
}
