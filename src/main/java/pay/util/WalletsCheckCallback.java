/*
 * Handles the wallets list response that is requested while a saved wallet choice is being
 * restored. An error or an empty list reports failure. Otherwise the list replaces the wallet
 * cache, and the saved wallet is accepted only if an enabled entry with its code is also supported
 * for the saved pay type. Without such an entry, the saved choice is cleared and failure is
 * reported.
 */
package pay.util;

import android.content.Context;
import android.text.TextUtils;

import app.core.Logger;
import app.pay.nativeui.HistoryLoadListener;
import pay.type.PayOptionLogic;
import pay.service.net.ResponseCallback;

import com.brilebex.paysdk.pay.model.PayNativeListData;
import com.brilebex.paysdk.pay.model.PaymentOption;
import com.brilebex.paysdk.pay.model.Wallets;
import com.brilebex.paysdk.pay.network.response.WalletsListResponse;

public final class WalletsCheckCallback implements ResponseCallback {

    public final PayHistoryUtil.HistoryCallback callback;
    /**
     * Holds the saved pay type, which feeds the support check; wallets are cached in one shared
     * list, not by this id.
     */
    public final String clientId;
    public final PayNativeListData listData;
    public final Context context;

    /**
     * The parameter order differs from NetBankingCheckCallback: listData comes before clientId.
     */
    public WalletsCheckCallback(PayHistoryUtil.HistoryCallback callback, PayNativeListData listData, String clientId, Context context) {
        this.callback = callback;
        this.listData = listData;
        this.clientId = clientId;
        this.context = context;
    }

    @Override
    public void onError(Exception ex, Object metadata) {
        Logger.info(PayHistoryUtil.log, "checkWallets onResponseFailure");
        if (callback != null) {
            ((HistoryLoadListener) callback).onFail();
        }
    }

    @Override
    public void onSuccess(Object responseObject, Object metadata, boolean isCache) {
        WalletsListResponse listResponse = (WalletsListResponse) responseObject;
        Logger.info(PayHistoryUtil.log, "checkWallets onResponseSuccess");
        if (listResponse == null || listResponse.getAllList() == null || listResponse.getAllList().size() == 0) {
            if (callback != null) {
                ((HistoryLoadListener) callback).onFail();
            }
            return;
        }

        // Caching before matching lets later readers see the new list even when this restore
        // fails.
        PaymentListCache.cacheWallets(listResponse.getAllList());
        for (Wallets wallets : listResponse.getAllList()) {
            // All three conditions must hold for one entry; an enabled entry with the right code
            // that the pay type does not support does not count.
            if (wallets.isEnable() && TextUtils.equals(listData.code, wallets.getCode()) &&
                    PayOptionLogic.hasOptionSupport(clientId, PaymentOption.WALLETS, wallets.getCode())) {
                if (callback != null) {
                    ((HistoryLoadListener) callback).onSuccess(listData);
                }
                return;
            }
        }
        // clearHistory runs before onFail, and it runs even when callback is null.
        PayHistoryUtil.clearHistory(context);
        if (callback != null) {
            ((HistoryLoadListener) callback).onFail();
        }
    }
}
