package app.common.base.core.list;

import java.util.List;

/**
 * The screen side of a list that a DataFetcher loads.
 */
public interface ListDataView<T> {
    void showInitialData(List<T> data);

    void onDataLoaded(List<T> data, boolean isRefresh, boolean noMore);

    void onLoadFailed(String errMsg);
}
