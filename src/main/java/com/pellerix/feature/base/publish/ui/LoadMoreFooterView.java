package com.pellerix.feature.base.publish.ui;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.pellerix.voice.R;

/**
 * b() names the footer layout. c(), d() and f() name the end, fail and loading views inside it.
 */
public class LoadMoreFooterView extends LoadMoreView {
    @Override
    public int b() {
        return R.layout.base_view_load_more;
    }

    @Override
    protected int c() {
        return R.id.load_more_load_end_view;
    }

    @Override
    protected int d() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int f() {
        return R.id.load_more_loading_view;
    }

}
