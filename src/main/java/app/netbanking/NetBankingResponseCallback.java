/*
 * Handles the network reply for the net banking list. A failure, a null reply, or a reply whose
 * two lists are both empty or null starts the cache-loading task instead. Otherwise both presenter
 * lists take the reply's lists, the screen list is rebuilt at once, and the save task stores them.
 */
package app.netbanking;

import com.brilebex.paysdk.pay.network.response.NetBankingListResponse;

import app.core.Logger;
import pay.service.net.ResponseCallback;

public class NetBankingResponseCallback implements ResponseCallback {
    public final NetBankingPresenter presenter;

    public NetBankingResponseCallback(NetBankingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Exception exception, Object tag) {
        Logger.error(presenter.logTag, "onResponseFailure :" + (exception != null ? exception.getMessage() : "null"));
        presenter.startTask(NetBankingPresenter.TASK_ID_FIND_CACHE, true);
    }
    @Override
    public void onSuccess(Object result, Object tag, boolean isNetworkSource) {
        NetBankingListResponse response = (NetBankingListResponse) result;
        if (response == null) {
            Logger.error(presenter.logTag, "response null");
            presenter.startTask(NetBankingPresenter.TASK_ID_FIND_CACHE, true);
            return;
        }
        // Both lists are overwritten. If one list is empty while the other has items, it is shown
        // empty and not refilled from the cache, because the load task runs only when both are
        // empty.
        presenter.allBanks = response.getAllList();
        presenter.popularBanks = response.getPopularList();

        if (presenter.hasItems(presenter.allBanks) || presenter.hasItems(presenter.popularBanks)) {
            presenter.rebuildList();
            presenter.startTask(NetBankingPresenter.TASK_ID_SAVE_CACHE, false);
        } else {
            presenter.startTask(NetBankingPresenter.TASK_ID_FIND_CACHE, true);
        }
    }
}
