/*
 * Refresh header that only supplies its content layout. Every state callback is empty, so the
 * header shows that layout unchanged through each refresh state.
 */
package lib.pellerix.view.list

import android.content.Context
import android.util.AttributeSet
import vector.view.swipe.header.BaseLayoutHeader

class SwipeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseLayoutHeader(context, attrs, defStyleAttr)
{
    override fun onReset() {}

    override fun onComplete() {}

    override fun getContentViewId(): Int = com.pellerix.voice.R.layout.layout_swipe_view

    override fun onRefreshing() {}

    override fun onError() {}

    override fun onReady() {}

    override fun onInit() {}
}
