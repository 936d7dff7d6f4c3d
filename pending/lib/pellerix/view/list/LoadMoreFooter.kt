package lib.pellerix.view.list

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import com.pellerix.voice.R
import vector.ext.view.bindView
import vector.ext.view.hide
import vector.ext.view.setOnClick
import vector.ext.view.show
import vector.view.swipe.footer.BaseFooter

class LoadMoreFooter(context: Context) : BaseFooter(context) {

    private val loadMoreFail by bindView<View>(R.id.scrollable_footer_tv_load_fail)
    private val progressView by bindView<ProgressBar>(R.id.scrollable_footer_progress_bar)

    init {

        // Read at click time, so a handler set later still applies; while it is null the click
        // does nothing.
        loadMoreFail.setOnClick { onRetryClick?.invoke(it) }
    }

    override fun getContentViewId(): Int = R.layout.layout_load_more_view


    override fun onSwipeHide() = hideContent()

    override fun onLoading() {
        loadMoreFail.hide()
        progressView.show()
    }

    override fun onRefresh() {
        loadMoreFail.hide()
        progressView.show()
    }

    /**
     * The only state that shows the retry view; every other state shows the progress bar.
     */
    override fun onError() {
        loadMoreFail.show()
        progressView.hide()
    }

    override fun onReady() {
        loadMoreFail.hide()
        progressView.show()
    }

}
