// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base, only on JitPack,
// not served): a RecyclerView adapter over a data list, with an empty view, a
// load-more footer asked for more data as the list nears its end, and a fade-in of new items.
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int ITEM_VIEW = 0;
    private static final int EMPTY_VIEW = 0x00000555;
    private static final int LOAD_MORE_VIEW = 0x00000546;

    /** Asked for the next page when the load-more footer comes near. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    private View emptyView;
    private LoadMoreView loadMoreView;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnabled;
    private boolean loading;
    private int preLoadNumber = 1;
    private int animationType;
    private int notAnimatedCount;
    private int lastAnimatedPosition = -1;

    protected BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(K holder, T item);

    /** The data list. */
    public List<T> getData() {
        return data;
    }

    /** Replaces the data. */
    public void setNewData(List<T> newData) {
        data = newData == null ? new ArrayList<>() : newData;
        loading = false;
        lastAnimatedPosition = -1;
        if (loadMoreView != null) {
            loadMoreView.setStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    /** Appends data. */
    public void addData(List<T> moreData) {
        int start = data.size();
        data.addAll(moreData);
        notifyItemRangeInserted(start, moreData.size());
    }

    /** The view shown while the data is empty. */
    public void setEmptyView(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        emptyView = view;
        notifyDataSetChanged();
    }

    /** Fade-in of items as they first show; 0 turns it off. */
    public void openLoadAnimation(int type) {
        animationType = type;
    }

    /** How many items before the end the next page is asked for. */
    public void setPreLoadNumber(int number) {
        preLoadNumber = Math.max(1, number);
    }

    /** How many first items show without the fade-in. */
    public void setNotDoAnimationCount(int count) {
        notAnimatedCount = count;
    }

    public void setLoadMoreView(LoadMoreView view) {
        loadMoreView = view;
    }

    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
        this.loadMoreEnabled = true;
    }

    /** This page is in; more may follow. */
    public void loadMoreComplete() {
        setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT, false);
    }

    /** No more pages; with gone the end view stays hidden. */
    public void loadMoreEnd(boolean gone) {
        setLoadMoreStatus(LoadMoreView.STATUS_END, gone);
    }

    /** Loading the page failed; a tap on the footer asks again. */
    public void loadMoreFail() {
        setLoadMoreStatus(LoadMoreView.STATUS_FAIL, false);
    }

    private void setLoadMoreStatus(int status, boolean endGone) {
        loading = false;
        if (loadMoreView != null) {
            loadMoreView.setStatus(status);
            loadMoreView.setEndGone(endGone);
            notifyItemChanged(data.size());
        }
    }

    private boolean showsEmpty() {
        return emptyView != null && data.isEmpty();
    }

    private boolean showsLoadMore() {
        return loadMoreEnabled && loadMoreListener != null && loadMoreView != null && !data.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (showsEmpty()) {
            return 1;
        }
        return data.size() + (showsLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) {
            return EMPTY_VIEW;
        }
        return position < data.size() ? ITEM_VIEW : LOAD_MORE_VIEW;
    }

    @SuppressWarnings("unchecked")
    protected K createViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            return createViewHolder(emptyView);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == LOAD_MORE_VIEW) {
            K holder = createViewHolder(inflater.inflate(loadMoreView.getLayoutId(), parent, false));
            holder.itemView.setOnClickListener(v -> {
                if (loadMoreView.getStatus() == LoadMoreView.STATUS_FAIL) {
                    loadMoreView.setStatus(LoadMoreView.STATUS_DEFAULT);
                    notifyItemChanged(data.size());
                }
            });
            return holder;
        }
        return createViewHolder(inflater.inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int type = getItemViewType(position);
        if (type == EMPTY_VIEW) {
            return;
        }
        askForMore(position);
        if (type == LOAD_MORE_VIEW) {
            loadMoreView.convert(holder);
            return;
        }
        convert(holder, data.get(position));
        if (animationType != 0 && position > lastAnimatedPosition && position >= notAnimatedCount) {
            lastAnimatedPosition = position;
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
        }
    }

    private void askForMore(int position) {
        if (!showsLoadMore() || loading || loadMoreView.getStatus() != LoadMoreView.STATUS_DEFAULT
                || position < getItemCount() - preLoadNumber) {
            return;
        }
        loading = true;
        loadMoreView.setStatus(LoadMoreView.STATUS_LOADING);
        recyclerView.post(() -> loadMoreListener.onLoadMoreRequested());
    }
}
