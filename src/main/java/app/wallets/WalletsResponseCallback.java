/*
 * Handles the network reply for the wallet list. A failure, a null reply, or a null or empty list
 * starts the cache-loading task instead. Otherwise the reply's list replaces the presenter's
 * wallets, the screen list is rebuilt at once, and the save task stores the list.
 */
package app.wallets;

import com.brilebex.paysdk.pay.network.response.WalletsListResponse;

import app.core.Logger;
import pay.service.net.ResponseCallback;

public class WalletsResponseCallback implements ResponseCallback {

    public final WalletsPresenter presenter;

    public WalletsResponseCallback(WalletsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Exception exception, Object tag) {
        Logger.error(presenter.logTag, "onResponseFailure :" + (exception != null ? exception.getMessage() : "null"));
        presenter.startTask(WalletsPresenter.TASK_ID_FIND_CACHE, true);
    }

    @Override
    public void onSuccess(Object result, Object tag, boolean isNetworkSource) {
        WalletsListResponse response = (WalletsListResponse) result;
        if (response == null || response.getAllList() == null || response.getAllList().size() == 0) {
            Logger.error(presenter.logTag, "wallets list null");
            presenter.startTask(WalletsPresenter.TASK_ID_FIND_CACHE, true);
            return;
        }

        // buildList runs before the save task starts, so the screen updates without waiting for
        // the cache write.
        presenter.wallets = response.getAllList();
        presenter.buildList();
        presenter.startTask(WalletsPresenter.TASK_ID_SAVE_CACHE, false);
    }
}
