/*
 * Loads, caches and shows the net banking options for an order. A network reply fills allBanks and
 * popularBanks and calls rebuildList. Task 1 then saves both lists to PaymentListCache and the
 * file cache. When the network gives nothing, task 2 fills the empty lists from the file cache or
 * from bundled asset files. When task 2 finishes on the main thread, rebuildList turns both lists
 * into one filtered list with section headers and installs it in the screen's RecyclerView. Cache
 * keys and asset names are taken from orderInfo.
 */
package app.netbanking;

import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import com.pellerix.voice.R;
import com.brilebex.paysdk.pay.model.HeaderListData;
import com.brilebex.paysdk.pay.model.NetBanking;
import com.brilebex.paysdk.pay.mvp.netbanking.NetBankingActivity;

import java.util.List;

import app.ui.pay.BasePayActivity;
import pay.manager.PayManager;
import pay.manager.PaySdk;
import app.core.FileCache;
import app.core.Logger;
import app.payment.PaymentProvider;
import app.payment.list.BaseListAdapter;
import app.payment.list.NetBankingListAdapter;
import pay.util.JsonUtils;
import pay.util.PaymentListCache;

public class NetBankingPresenter extends NetBankingBasePresenter {

    /**
     * Task ids for startTask, onBackground and onFinished: task 1 writes the current lists to the
     * caches, and task 2 fills empty lists from the cache or the assets.
     */
    static final int TASK_ID_SAVE_CACHE = 1;
    static final int TASK_ID_FIND_CACHE = 2;

    public final Logger.LogTag logTag = new Logger.LogTag("NetBankingPresenter");
    /**
     * The constructor casts this to NetBankingActivity and registers the presenter with it, so it
     * must be a non-null NetBankingActivity.
     */
    public final NetBankingHost<NetBankingBasePresenter> view;

    public ComponentActivity activity;
    public List<NetBanking> popularBanks, allBanks;
    public PaymentProvider orderInfo;
    public String cacheName;

    /**
     * Adapter rows mixing header entries and NetBanking entries; rebuildList clears and refills it
     * in place, so it must be non-null before that runs.
     */
    public List<HeaderListData> items;

    public NetBankingPresenter(ComponentActivity activity, NetBankingHost<NetBankingBasePresenter> view) {
        this.activity = activity;
        this.view = view;
        ((NetBankingActivity) view).setPresenter(this);
    }

    /**
     * Drops the activity after the base release, so any background task started later returns at
     * once without touching it.
     */
    @Override
    public void release() {
        super.release();
        activity = null;
    }

    @Override
    @WorkerThread
    public void onBackground(int taskId) {
        if (activity == null) {
            return;
        }

        Logger.info(logTag, "startAsyncTask " + taskId);
        if (taskId == TASK_ID_SAVE_CACHE) {
            FileCache cache = FileCache.getInstance(PaySdk.getApplication());
            // Provider name handed to PaymentListCache; it is null when no order info is set.
            String providerName = orderInfo != null ? orderInfo.getName() : null;

            // Each list is saved only when non-empty, so an empty or null list never overwrites a
            // list cached earlier.
            if (hasItems(allBanks)) {
                PaymentListCache.cacheNetBanking(providerName, allBanks);
                String jsonString = JsonUtils.toJson(allBanks);
                // An empty JSON result is not written to the file cache.
                if (!TextUtils.isEmpty(jsonString)) {
                    cache.put(cacheKey(true), jsonString);
                    Logger.info(logTag, "save all cache finish");
                }
            }

            if (hasItems(popularBanks)) {
                PaymentListCache.cachePopularNetBanking(providerName, popularBanks);
                String jsonString = JsonUtils.toJson(popularBanks);
                if (!TextUtils.isEmpty(jsonString)) {
                    cache.put(cacheKey(false), jsonString);
                    Logger.info(logTag, "save popular cache finish");
                }
            }
        } else if (taskId == TASK_ID_FIND_CACHE) {
            FileCache cache = FileCache.getInstance(PaySdk.getApplication());

            // Only lists that are still empty are loaded, so lists already filled by a network
            // reply are kept. A parse failure resets the list to null, which lets the asset
            // fallback below still apply.
            if (!hasItems(allBanks)) {
                String content = cache.get(cacheKey(true));
                if (!TextUtils.isEmpty(content)) {
                    try {
                        Logger.info(logTag, "load all cache");
                        allBanks = JsonUtils.parseJsonList(content, NetBanking.class);
                    } catch (Exception e) {
                        allBanks = null;
                        e.printStackTrace();
                    }
                }
            }

            if (!hasItems(popularBanks)) {
                String content = cache.get(cacheKey(false));
                if (!TextUtils.isEmpty(content)) {
                    try {
                        Logger.info(logTag, "load popular cache");
                        popularBanks = JsonUtils.parseJsonList(content, NetBanking.class);
                    } catch (Exception e) {
                        popularBanks = null;
                        e.printStackTrace();
                    }
                }
            }

            // Nothing cached: fall back to the lists bundled in the assets
            if (!hasItems(allBanks) && !hasItems(popularBanks)) {
                try {
                    Logger.info(logTag, "load assets cache");
                    // Asset files are named by the order's id for the popular list and by its
                    // title for the full list. This replaces both lists, and any exception leaves
                    // both null, which rebuildList shows as an empty list.
                    popularBanks = JsonUtils.parseJsonList(JsonUtils.readAssetFile(activity.getApplicationContext(), orderInfo.getId()), NetBanking.class);
                    allBanks = JsonUtils.parseJsonList(JsonUtils.readAssetFile(activity.getApplicationContext(), orderInfo.getTitle()), NetBanking.class);
                } catch (Exception e) {
                    allBanks = null;
                    popularBanks = null;
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    @MainThread
    public void onFinished(int taskId) {
        Logger.info(logTag, "asyncTaskFinish " + taskId);
        // Saving changes nothing on screen, so only the load task rebuilds the list.
        if (taskId == TASK_ID_FIND_CACHE) {
            rebuildList();
        }
    }

    /**
     * Example: 3 enabled popular banks and 10 enabled banks in allBanks give the popular header at
     * index 0, banks at 1 to 3, the all header at 4 and banks at 5 to 14, for 15 rows. Disabled
     * banks are left out.
     */
    public final void rebuildList() {
        this.items.clear();

        if (hasItems(popularBanks)) {
            for (NetBanking netBanking : popularBanks) {
                if (netBanking.isEnable()) {
                    this.items.add(netBanking);
                }
            }
            // A header is added only when at least one enabled bank follows it.
            if (!items.isEmpty()) {
                this.items.add(0, new HeaderListData(activity.getString(R.string.pay_banking_popular)));
            }
        }

        if (hasItems(allBanks)) {
            // listSize marks where the full-list section begins, so its header lands directly
            // before that section's first bank.
            int listSize = items.size();
            for (NetBanking netBanking : allBanks) {
                if (netBanking.isEnable()) {
                    this.items.add(netBanking);
                }
            }
            if (this.items.size() > listSize) {
                this.items.add(listSize, new HeaderListData(activity.getString(R.string.pay_banking_all)));
            }
        }

        // Installs a new adapter with the activity as its click listener, then hides the loading
        // indicator.
        if (view != null) {
            NetBankingActivity netBankingActivity = (NetBankingActivity) view;
            BaseListAdapter adapter = new NetBankingListAdapter((List) items);
            adapter.listener = netBankingActivity;
            netBankingActivity.recyclerView.setAdapter(adapter);
            ((BasePayActivity) view).hideLoading();
        }
    }

    /**
     * Separate keys are used in debug mode. Example: provider name "prov", release mode and isAll
     * true give "prov_banking_all_cache". Returns null when there is no order info.
     */
    public final String cacheKey(boolean isAll) {
        if (orderInfo == null) {
            return null;
        }

        String type;
        if (PayManager.getInstance().isDebugMode()) {
            type = isAll ? "banking_all_debug_cache" : "banking_popular_debug_cache";
        } else {
            type = isAll ? "banking_all_cache" : "banking_popular_cache";
        }
        return orderInfo.getName() + "_" + type;
    }

    /**
     * True only for a non-null, non-empty list.
     */
    public final boolean hasItems(List list) {
        return list != null && !list.isEmpty();
    }
}
