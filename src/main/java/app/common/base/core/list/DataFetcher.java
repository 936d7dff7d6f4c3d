package app.common.base.core.list;

/**
 * Loads the pages of a list for a ListDataView: load(true) starts over, load(false) asks for the
 * next page.
 */
public interface DataFetcher {
    void load(boolean refresh);

    void onEmptyFailure();
}
