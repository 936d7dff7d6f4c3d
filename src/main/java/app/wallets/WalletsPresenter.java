/*
 * Loads, caches and shows the wallet payment options for one order. A network reply fills wallets
 * and calls buildList, and task 1 then saves the list to PaymentListCache and the file cache. When
 * the network gives nothing, task 2 loads the file cache or the bundled asset list, and its
 * completion calls buildList. buildList keeps only wallets that are enabled and supported by the
 * order's pay type, and shows them under a header in the activity's RecyclerView.
 */
package app.wallets;

import android.text.TextUtils;

import androidx.activity.ComponentActivity;

import com.pellerix.voice.R;
import com.brilebex.paysdk.pay.model.HeaderListData;
import com.brilebex.paysdk.pay.model.PayOrder;
import com.brilebex.paysdk.pay.model.PaymentOption;
import com.brilebex.paysdk.pay.model.Wallets;
import com.brilebex.paysdk.pay.mvp.wallets.WalletsActivity;

import java.util.List;

import app.ui.pay.BasePayActivity;
import pay.manager.PayManager;
import app.core.FileCache;
import app.core.Logger;
import app.payment.list.BaseListAdapter;
import app.payment.list.WalletListAdapter;
import pay.type.PayOptionLogic;
import pay.util.JsonUtils;
import pay.util.PaymentListCache;

public class WalletsPresenter extends WalletsBasePresenter {

    /**
     * Task ids: 1 saves wallets to the caches, and 2 loads wallets when the list is empty.
     */
    static final int TASK_ID_SAVE_CACHE = 1;
    static final int TASK_ID_FIND_CACHE = 2;

    public final Logger.LogTag logTag = new Logger.LogTag("WalletsPresenter");
    /**
     * The constructor casts this to WalletsActivity and registers the presenter with it, so it
     * must be a non-null WalletsActivity.
     */
    public final WalletsHost<WalletsBasePresenter> view;

    public ComponentActivity activity;
    public String orderId;
    public List<Wallets> wallets;

    /**
     * Adapter rows, which buildList clears and refills in place; the list must be non-null.
     */
    public List<HeaderListData> items;

    public WalletsPresenter(ComponentActivity activity, WalletsHost<WalletsBasePresenter> view) {
        this.activity = activity;
        this.view = view;
        ((WalletsActivity) view).setPresenter(this);
    }

    @Override
    public void release() {
        super.release();
        activity = null;
    }

    @Override
    public void onBackground(int taskId) {
        Logger.info(logTag, "startAsyncTask " + taskId);

        // After release there is no activity to reach the file cache through, so neither task
        // runs.
        if (activity == null) {
            return;
        }

        if (taskId == TASK_ID_SAVE_CACHE) {
            // An empty or null list is never saved, so it cannot overwrite a good cache.
            if (wallets == null || wallets.size() == 0) {
                return;
            }

            PaymentListCache.cacheWallets(wallets);

            String jsonString = JsonUtils.toJson(wallets);
            if (!TextUtils.isEmpty(jsonString)) {
                if (activity != null) {
                    FileCache fileCache = FileCache.getInstance(activity.getApplicationContext());
                    // Debug mode uses its own key, so debug and release lists are stored apart.
                    fileCache.put(!PayManager.getInstance().isDebugMode() ? "wallets_cache" : "wallets_debug_cache", jsonString);
                    Logger.info(logTag, "save cache finish");
                }
            }
        } else if (taskId == TASK_ID_FIND_CACHE) {
            // A list that is already present, for example from the network, is kept, and
            // onFinished still rebuilds the screen from it.
            if (wallets != null && wallets.size() != 0) {
                return;
            }

            FileCache fileCache = FileCache.getInstance(activity.getApplicationContext());
            String cachedJsonString = fileCache.get(!PayManager.getInstance().isDebugMode() ? "wallets_cache" : "wallets_debug_cache");
            if (!TextUtils.isEmpty(cachedJsonString)) {
                try {
                    Logger.info(logTag, "load cache");
                    wallets = JsonUtils.parseJsonList(cachedJsonString, Wallets.class);
                    // A cache that parses ends the task, so the asset list is read only when the
                    // cache is missing, empty or unparseable.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // No usable cache: fall back to the list bundled in the assets
            try {
                Logger.info(logTag, "load assets cache");
                // Any exception here leaves wallets as it was.
                cachedJsonString = JsonUtils.readAssetFile(activity.getApplicationContext(), "data/WalletsList.json");
                wallets = JsonUtils.parseJsonList(cachedJsonString, Wallets.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFinished(int taskId) {
        Logger.info(logTag, "asyncTaskFinish " + taskId);
        if (taskId == TASK_ID_FIND_CACHE) {
            buildList();
        }
    }

    /**
     * When wallets is empty or null, items is not cleared, and the rows already there are
     * installed again.
     */
    public final void buildList() {
        if (wallets != null && !wallets.isEmpty()) {
            items.clear();

            for (Wallets wallet : wallets) {
                PayManager payManager = PayManager.getInstance();
                PayManager.PendingPay orderEntry;
                // Reads the pending order while holding the PayManager instance's lock. If the
                // order is missing, the pay type is null and every wallet is skipped.
                synchronized (payManager) {
                    orderEntry = payManager.pendingPays.get(orderId);
                }
                PayOrder orderInfo = orderEntry != null ? orderEntry.payOrder : null;
                String payMethod = orderInfo != null ? orderInfo.getPayType(PaymentOption.WALLETS, wallet.getCode()) : null;
                if (TextUtils.isEmpty(payMethod)) {
                    continue;
                }

                // A wallet is listed only when it is enabled and PayOptionLogic supports it for
                // the order's pay type and the wallet's code.
                if (wallet.isEnable() && PayOptionLogic.hasOptionSupport(payMethod, PaymentOption.WALLETS, wallet.getCode())) {
                    this.items.add(wallet);
                }
            }
            if (!items.isEmpty()) {
                // A header is added only when at least one wallet passed the filter.
                this.items.add(0, new HeaderListData(activity.getString(R.string.pay_native_wallets).toUpperCase()));
            }
        }

        // Installs a new adapter with the activity as its click listener, then hides the loading
        // indicator.
        if (view != null) {
            WalletsActivity walletsActivity = (WalletsActivity) view;
            BaseListAdapter adapter = new WalletListAdapter((List) items);
            adapter.listener = walletsActivity;
            walletsActivity.recyclerView.setAdapter(adapter);
            ((BasePayActivity) view).hideLoading();
        }
    }
}
