/*
 * Abstract list screen that pairs a swipe-to-refresh RecyclerView with a DataFetcher and receives
 * its results through the ListDataView callbacks. onViewCreated runs initData, then initViews,
 * which builds the adapter and wires the pull gesture, then createDataFetcher. onLazyInitView then
 * calls refreshData, which calls load(true), while load-more calls load(false). onDataLoaded and
 * onLoadFailed update adapter data, the footer and the empty views, and stop the spinner. When
 * tracking is enabled, they also log the wait time under "list_refresh". Subclasses tune behavior
 * through the boolean and view hooks.
 */
package com.pellerix.feature.base.publish.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import f.m.feature.loader.EditorHelper;
import app.common.base.core.list.DataFetcher;
import app.common.base.core.list.ListDataView;
import app.common.base.core.util.ToastUtils;

import com.pellerix.voice.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.List;

public abstract class BaseListFragment<T> extends BaseFragment implements ListDataView<T> {

    private static final String LIST_REFRESH = "list_refresh";
    /**
     * These are the action_type values sent when tracking: refreshData sets UP_REFRESH and
     * onLoadMore sets DOWN_REFRESH.
     */
    private static final String UP_REFRESH = "up_refresh";
    private static final String DOWN_REFRESH = "down_refresh";

    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    private DataFetcher dataFetcher;

    /**
     * Epoch millis of the pending tracked request; 0 means none is pending, which trackRefresh
     * checks and restores after logging.
     */
    private long refreshStartTime;
    private String refreshType = UP_REFRESH;

    protected abstract void initData(@Nullable Bundle savedInstanceState);

    protected void initViews(View view) {
        refreshLayout = view.findViewById(R.id.swipeLayout);
        recyclerView = view.findViewById(R.id.recyclerView);

        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.base_bg_swipe_progress);

        setupRecyclerView();
        setupRefreshLayout();
    }

    /**
     * Hides the spinner 400 ms after a result rather than at once, posting the Runnable on
     * refreshLayout itself.
     */
    private void stopRefreshDelayed() {
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
            }
        }, 400);
    }

    private void setupRefreshLayout() {
        refreshLayout.setColorSchemeResources(R.color.base_color_accent);
        // With refresh disabled the whole layout is disabled, so pulling never reaches
        // refreshData, though code can still call it.
        if(isRefreshEnabled()) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshData();
                }
            });
        } else {
            refreshLayout.setEnabled(false);
        }
    }

    private void trackRefresh(String item_type, int totalNum) {
        if(!isRefreshTrackingEnabled()) {
            return;
        }

        // The > 0 check turns each tracked request into one event. For example, a request started
        // at 10,000 ms that finishes at 10,350 ms sends wait_time "350". Resetting to 0 then makes
        // a second callback for the same request log nothing.
        if(refreshStartTime > 0) {
            long endTime = System.currentTimeMillis();
            long interval = endTime - refreshStartTime;
            EditorHelper.getEditor("list_refresh")
                    .put("action_type", refreshType)
                    .put("referer", getReferer())
                    .put("item_type", item_type)
                    .put("wait_time", String.valueOf(interval))
                    .put("total_num", String.valueOf(totalNum))
                    .commit();
            refreshStartTime = 0;
        }
    }

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /**
     * Runs from initViews after recyclerView is found, since recyclerView is passed to setOnLoadMoreListener.
     */
    protected void setupRecyclerView() {
        adapter = createAdapter();
        adapter.openLoadAnimation(1);
        adapter.setPreLoadNumber(5);
        adapter.setNotDoAnimationCount(2);

        if (isLoadMoreEnabled()) {
            adapter.setLoadMoreView(createLoadMoreView());
            // Load-more starts switched off; onDataLoaded turns it on after a result, so the
            // footer cannot request a page before any data has arrived.
            adapter.setEnableLoadMore(false);
            adapter.setOnLoadMoreListener(new RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    onLoadMore();
                }
            }, recyclerView);
        } else {
            adapter.setEnableLoadMore(false);
        }

        // createLayoutManager is a hook; the default is a vertical LinearLayoutManager on the host
        // activity.
        layoutManager = createLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    protected LoadMoreView createLoadMoreView() {
        return new LoadMoreFooterView();
    }

    protected boolean shouldLoadOnStart() {
        return true;
    }

    /**
     * Marks the pending tracked request as a load-more before asking the fetcher for the next
     * page; with no fetcher only the tracking fields change.
     */
    protected void onLoadMore() {
        if(isRefreshTrackingEnabled()) {
            refreshStartTime = System.currentTimeMillis();
            refreshType = DOWN_REFRESH;
        }
        if (dataFetcher != null) {
            dataFetcher.load(false);
        }
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected boolean isLoadMoreFinishedEnabled() {
        return true;
    }

    protected boolean isFailEmptyEnabled() {
        return false;
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected boolean isRefreshTrackingEnabled() {
        return false;
    }

    /**
     * The fragmentation library calls this once, when the fragment first becomes visible, so the
     * initial load waits for visibility rather than view creation.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (shouldLoadOnStart()) {
            refreshData();
        }
    }

    protected void refreshData() {
        // The loading view is used only while adapter.getData() is empty.
        if (adapter != null && adapter.getData().isEmpty()) {
            final View loadingView = getLoadingView();
            if(loadingView != null) {
                adapter.setEmptyView(loadingView);
            }
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        if (dataFetcher != null) {
            dataFetcher.load(true);
        }
        if(isRefreshTrackingEnabled()) {
            refreshType = UP_REFRESH;
            refreshStartTime = System.currentTimeMillis();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain R.id.swipeLayout and R.id.recyclerView, which initViews looks up
        // and uses without null checks.
        return inflater.inflate(R.layout.base_fragment_base_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initData runs before initViews, so values it sets are in place when createAdapter and
        // the hooks run; createDataFetcher comes last, once adapter and views exist.
        initData(savedInstanceState);
        initViews(view);

        dataFetcher = createDataFetcher();
    }

    protected abstract DataFetcher createDataFetcher();

    @Override
    public void showInitialData(List<T> data) {
        // A null list is ignored; otherwise it replaces the adapter contents and load-more stays
        // off until onDataLoaded turns it on.
        if(data != null) {
            adapter.setNewData(data);
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onDataLoaded(List<T> data, boolean isRefresh, boolean noMore) {
        // isPageVisible is true only after onDestroyView, so results arriving once the view is
        // gone return before touching the adapter.
        if (isPageVisible()) {
            return;
        }

        // A refresh replaces the list even with a null or empty result, while a load-more appends
        // only non-empty pages.
        if(isRefresh) {
            adapter.setNewData(data);
        } else if(data != null && !data.isEmpty()) {
            adapter.addData(data);
        }

        View emptyView = getEmptyView();
        if(emptyView != null) {
            adapter.setEmptyView(emptyView);
        }

        if(isLoadMoreEnabled()) {
            adapter.setEnableLoadMore(true);
            // loadMoreEnd receives false while isLoadMoreFinishedEnabled is true, keeping the end
            // footer shown, and true otherwise, hiding it.
            if(noMore) {
                adapter.loadMoreEnd(!isLoadMoreFinishedEnabled());
            } else {
                adapter.loadMoreComplete();
            }
        }

        stopRefreshDelayed();

        // A null result is logged as 0 items.
        trackRefresh("succ", data == null ? 0 : data.size());
    }

    @Override
    public void onLoadFailed(String errMsg) {
        if (isPageVisible()) {
            return;
        }

        adapter.loadMoreFail();

        stopRefreshDelayed();

        EmptyStateView emptyStateView = getErrorView();
        // The error view is used only when one is provided and adapter.getData() is empty. Otherwise a
        // toast is shown, with the default text when errMsg is null or empty.
        if (emptyStateView != null && adapter.getData().isEmpty()) {
            emptyStateView.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emptyStateView.getView().setVisibility(View.GONE);
                    refreshData();
                }
            });
            emptyStateView.getView().setVisibility(View.VISIBLE);
            // A null errMsg keeps whatever text the error layout already shows; an empty string
            // replaces it.
            if (errMsg != null) {
                emptyStateView.setMessage(errMsg);
            }
            adapter.setEmptyView(emptyStateView.getView());
        } else {
            if (TextUtils.isEmpty(errMsg)) {
                ToastUtils.show(R.string.load_failed);
            } else {
                ToastUtils.showText(errMsg);
            }
        }

        // Lets the fetcher react when a failure leaves the list empty, only for subclasses that
        // return true from isFailEmptyEnabled.
        if (dataFetcher != null && adapter.getData().isEmpty() && isFailEmptyEnabled()) {
            dataFetcher.onEmptyFailure();
        }

        trackRefresh("fail", 0);
    }

    @Nullable
    protected EmptyStateView getErrorView() {
        return null;
    }

    @Nullable
    protected View getEmptyView() {
        return null;
    }

    @Nullable
    protected View getLoadingView() {
        return null;
    }
}
