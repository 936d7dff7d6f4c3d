/*
 * Handles the net banking list response that is requested while a saved net banking choice is
 * being restored. An error or an empty list reports failure. Otherwise the full and popular lists
 * are cached under the client id, and the saved bank is accepted only if an enabled entry carries
 * the same code. When no such entry exists, the saved choice is cleared before failure is
 * reported.
 */
package pay.util;

import android.content.Context;
import android.text.TextUtils;

import app.core.Logger;
import app.pay.nativeui.HistoryLoadListener;

import com.brilebex.paysdk.pay.model.NetBanking;
import com.brilebex.paysdk.pay.model.PayNativeListData;
import com.brilebex.paysdk.pay.network.response.NetBankingListResponse;

import pay.service.net.ResponseCallback;

public final class NetBankingCheckCallback implements ResponseCallback {

    public final PayHistoryUtil.HistoryCallback callback;
    /**
     * The cache key; the restore path passes the saved pay type here.
     */
    public final String clientId;
    public final PayNativeListData listData;
    public final Context context;

    /**
     * callback must also implement HistoryLoadListener, because every report casts it to that
     * type.
     */
    public NetBankingCheckCallback(PayHistoryUtil.HistoryCallback callback, String clientId, PayNativeListData listData, Context context) {
        this.callback = callback;
        this.clientId = clientId;
        this.listData = listData;
        this.context = context;
    }

    @Override
    public void onError(Exception ex, Object metadata) {
        Logger.info(PayHistoryUtil.log, "checkNetBanking onResponseFailure");
        if (callback != null) {
            ((HistoryLoadListener) callback).onFail();
        }
    }

    @Override
    public void onSuccess(Object responseObject, Object metadata, boolean isCache) {
        NetBankingListResponse listResponse = (NetBankingListResponse) responseObject;
        Logger.info(PayHistoryUtil.log, "checkNetBanking onResponseSuccess");
        if (listResponse == null || listResponse.getAllList() == null || listResponse.getAllList().size() == 0) {
            if (callback == null) {
                return;
            }
            ((HistoryLoadListener) callback).onFail();
            return;
        }
        // Caching happens before the code match, so the fresh lists stay available through
        // getCachedNetBanking even when this restore fails.
        PaymentListCache.cacheNetBanking(clientId, listResponse.getAllList());
        // cachePopularNetBanking iterates the popular list, so a null popular list here throws a
        // NullPointerException.
        PaymentListCache.cachePopularNetBanking(clientId, listResponse.getPopularList());

        for (NetBanking banking : listResponse.getAllList()) {
            // The code must match and the entry must be enabled; a matching but disabled bank does
            // not count, so the loop falls through to clearing.
            if (banking.isEnable() && TextUtils.equals(listData.code, banking.getCode())) {
                if (callback != null) {
                    ((HistoryLoadListener) callback).onSuccess(listData);
                }
                return;
            }
        }
        // Clearing comes before onFail, so the stored option is already reset when the listener
        // reacts.
        PayHistoryUtil.clearHistory(context);
        if (callback != null) {
            ((HistoryLoadListener) callback).onFail();
        }

    }
}
