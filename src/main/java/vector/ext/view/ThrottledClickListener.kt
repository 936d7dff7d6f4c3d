/*
 * Click listener that passes a click on to onThrottledClick only if more than DEBOUNCE_MS (100 ms)
 * have passed since the last click it passed on; rejected clicks don't restart that window.
 */
package vector.ext.view

import android.view.View

/**
 * @desc  防抖点击事件监听
 **/
internal abstract class ThrottledClickListener : View.OnClickListener {

    private var lastClickTime = 0L
    abstract fun onThrottledClick(v: View)

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > DEBOUNCE_MS) {
            lastClickTime = currentTime
            onThrottledClick(v)
        }
    }

    companion object {
        const val DEBOUNCE_MS = 100
    }
}
