/*
 * Supplies the load-more footer layout and the ids of its loading, failed and ended child views,
 * which the LoadMoreView base switches between as load-more status changes.
 */
package com.pellerix.feature.base.publish.ui;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.pellerix.voice.R;

public class LoadMoreFooterView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.base_view_load_more;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

}
