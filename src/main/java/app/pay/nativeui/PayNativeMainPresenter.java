/*
 * Drives the native payment-method list: it loads the order, gets the home configuration, turns it
 * into list rows and handles taps on them. When an order is known, loadData requests the config
 * from the network. On success the list is rebuilt and the response text is saved to a file cache
 * by background task 2. An empty response, an error or a missing order makes background task 1
 * load the cached or bundled config instead, and refreshListData runs when that finishes.
 * refreshListData also starts Google Pay setup and the history restore, whose listener inserts a
 * preferred row. release cancels tasks and drops the activity and view.
 */
package app.pay.nativeui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.MainThread;

import com.pellerix.voice.R;
import com.brilebex.paysdk.pay.model.HomeConfig;
import com.brilebex.paysdk.pay.model.PayNativeListData;
import com.brilebex.paysdk.pay.model.PayOrder;
import com.brilebex.paysdk.pay.model.PaymentOption;
import com.brilebex.paysdk.pay.mvp.card.option.CardOptionActivity;
import com.brilebex.paysdk.pay.mvp.netbanking.NetBankingActivity;
import com.brilebex.paysdk.pay.mvp.upi.UpiClientActivity;
import com.brilebex.paysdk.pay.mvp.wallets.WalletsActivity;
import com.brilebex.paysdk.pay.network.response.HomeConfigResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.FileCache;
import app.core.Logger;
import app.core.ThreadUtil;
import app.pay.callback.ui.PayUiUtils;
import app.payment.list.NativeListAdapter;
import p.pay.order.PayTaskCallback;
import p.pay.order.task.PayTask;
import p.a.b.f.h.request.HomeConfigRequest;
import pay.manager.PayManager;
import pay.service.net.ResponseCallback;
import pay.type.PayOptionLogic;
import pay.util.JsonUtils;
import pay.util.PayHistoryUtil;
import pay.util.PayReportUtil;

public class PayNativeMainPresenter implements PayNativePresenter, ThreadUtil.AsyncCallbackTask.Listener {

    /**
     * Shared with GooglePayNotReadyCallback and HistoryLoadListener so their log lines use the
     * same tag.
     */
    public static final Logger.LogTag logTag = new Logger.LogTag("PayNativeMain");
    public final Context appContext;
    public ComponentActivity activity;
    public PayNativeView view;
    public PayOrder payOrder;
    /**
     * Master list of rows built from the config; the adapter only ever receives copies of its
     * enabled entries.
     */
    public final List<PayNativeListData> listData = new ArrayList<>();
    /**
     * Stays -1 unless the options section contains the Google Pay wallet; any other value turns on
     * Google Pay setup and is passed to the history restore.
     */
    public int googlePayPriority = -1;
    /**
     * Read by HistoryLoadListener to place the preferred-payment header among the other headers.
     */
    public int recentlyPriority = -1;
    /**
     * Raw config text from the last network response; it is kept only until task 2 writes it to
     * the file cache.
     */
    public String listText;
    /**
     * At most one task per flag; startTask replaces the entry when a new task with the same flag
     * starts.
     */
    public final Map<Integer, ThreadUtil.AsyncCallbackTask> taskMap = new HashMap<>();
    public List<HomeConfig> homeConfigs;

    /**
     * activity must not be null, because the application context is read from it at once.
     */
    public PayNativeMainPresenter(ComponentActivity activity, PayNativeView view) {
        this.activity = activity;
        this.view = view;
        this.appContext = activity.getApplicationContext();
    }

    @Override
    public void release() {
        for (Map.Entry<Integer, ThreadUtil.AsyncCallbackTask> en : taskMap.entrySet()) {
            ThreadUtil.AsyncCallbackTask task = en.getValue();
            // Only tasks that have not finished and have their flag field set are cancelled.
            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED && task.flag) {
                task.cancel(true);
            }
        }
        // After this, loadData, startTask callbacks and refreshListData skip work that needs the
        // view; the cache task still reads the activity.
        activity = null;
        view = null;
    }

    @Override
    public void loadData() {

        // Shows the loading indicator; refreshListData always hides it again at the end.
        if (view != null) {
            ((PayNativeFragment) view).navigateBack();
        }

        // The network request needs the order, so without one the code goes straight to the cache
        // path.
        if (payOrder == null) {
            //缓存拉取
            startTask(1, true);
            return;
        }

        HomeConfigRequest.create(activity, payOrder, PayManager.getInstance().isDebugMode(), new ResponseCallback<HomeConfigResponse>() {
            @Override
            public void onSuccess(HomeConfigResponse configResponse, Object ctx, boolean isCache) {
                // A non-empty list rebuilds the screen at once; listText is set before task 2
                // starts so the background save can see it.
                if (configResponse != null && configResponse.getAllList() != null && configResponse.getAllList().size() != 0) {
                    homeConfigs = configResponse.getAllList();
                    refreshListData();
                    listText = configResponse.getListText();
                    startTask(2, false);
                } else {

                    Logger.error(logTag, "homeConfig list null");
                    startTask(1, true);
                }
            }

            @Override
            public void onError(Exception error, Object ctx) {
                Logger.error(logTag, "onResponseFailure :" + (error != null ? error.getMessage() : "null"));
                startTask(1, true);
            }
        }).execute();

    }

    /**
     * Runs off the main thread and only fills homeConfigs or writes the cache; the screen is
     * updated later in onFinished.
     */
    @Override
    public void onBackground(int flag) {
        if (flag == 1) { // load cache
            String content = null;
            // Debug and release modes use separate cache files; the save branch below picks the
            // same keys with the test reversed.
            String fileKey = PayManager.getInstance().isDebugMode() ? "home_config_debug_cache" : "home_config_cache";
            try {
                content = FileCache.getInstance(activity.getApplicationContext()).get(fileKey);
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            List<HomeConfig> cacheConfigs = null;
            if (!TextUtils.isEmpty(content)) {
                Logger.info(logTag, "load cache");
                try {
                    cacheConfigs = JsonUtils.parseJsonList(content, HomeConfig.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // A cache is used only if it parses to more than two configs; a cache with two
                // entries falls through to the bundled asset file.
                if (cacheConfigs != null && cacheConfigs.size() > 2) {
                    homeConfigs = cacheConfigs;
                    return;
                }
            }

            try {
                Logger.info(logTag, "load local");
                // If the asset is empty or fails to parse, homeConfigs keeps its earlier value and
                // refreshListData still runs with it.
                List<HomeConfig> localConfigs = JsonUtils.parseJsonList(JsonUtils.readAssetFile(activity.getApplicationContext(), "data/PayHomeConfig.json"), HomeConfig.class);
                if (localConfigs.size() != 0) {
                    homeConfigs = localConfigs;
                    return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (flag == 2) { // save cache

            if (listText != null && listText.length() > 0
                    && activity != null) {

                FileCache fileCache = FileCache.getInstance(activity.getApplicationContext());

                String fileKey = !PayManager.getInstance().isDebugMode() ? "home_config_cache" : "home_config_debug_cache";
                // put
                fileCache.put(fileKey, listText);
                // Cleared after writing so a repeated task 2 does not write the same text again.
                listText = null;

                Logger.info(logTag, "save cache finish");
            }


        }

    }

    /**
     * Only task 1 rebuilds the list here, because the network path already rebuilt it before
     * starting task 2.
     */
    @Override
    public void onFinished(int flag) {
        if (flag == 1) {
            refreshListData();
        }
    }

    @Override
    public void onItemClick(PayNativeListData payNativeListData) {
        Logger.debug(logTag, "onItemClick :" + payNativeListData.viewType);
        // Taps are ignored after release or when no order was found for the orderId.
        if (activity == null || payOrder == null) {
            Logger.debug(logTag, "onItemClick error:" + activity + ", " + payOrder);
            return;
        }
        final String orderId = payOrder.getmOrderId();
        switch (payNativeListData.viewType) {

            // Views 4, 9, 8 and 6 come from the "others" section, and each opens its own payment
            // screen with its own request code; only the UPI case checks that orderId is not
            // empty.
            case 4:
                if (!TextUtils.isEmpty(orderId)) {
                    UpiClientActivity.start(activity, orderId, 10004);
                }
                PayReportUtil.reportPayTypeClick(activity, orderId, PayReportUtil.PayMethodType.UPI);
                break;
            case 9:
                CardOptionActivity.start(activity, orderId, 10003);
                PayReportUtil.reportPayTypeClick(activity, orderId, PayReportUtil.PayMethodType.CARD);
                break;
            case 8:
                NetBankingActivity.start(activity, orderId, 10001);
                PayReportUtil.reportPayTypeClick(activity, orderId, PayReportUtil.PayMethodType.NET_BANKING);
                break;
            case 6:
                WalletsActivity.start(activity, orderId, 10002);
                PayReportUtil.reportPayTypeClick(activity, orderId, PayReportUtil.PayMethodType.WALLETS);
                break;
            // UPI app row: payNativeListData.code is an installed package name, because
            // refreshListData kept these rows only after PackageManager found that package.
            case 3:

                if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(payNativeListData.code)) {
                    new PayTask.UpiPayTask(payNativeListData.code, PayReportUtil.PayTypeInfo.CardSaveMode.ONE_TIME).start(orderId, new PayTaskCallback() {
                        @Override
                        public void onStart() {
                            if (view != null) {
                                ((PayNativeFragment) view).navigateBack();
                            }
                        }

                        @Override
                        public void onRequestFinish() {
                            if (view != null) {
                                PayNativeFragment fragment = (PayNativeFragment) view;
                                if (fragment.activity != null) {
                                    fragment.activity.hideLoading();
                                }
                            }
                        }
                    }, activity);
                }

                break;
            // Direct wallet (5) or net banking (7) payment, where data holds the payment mode
            // given to the task.
            case 5:
            case 7:

                if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(payNativeListData.code)) {

                    String paymentMode = payNativeListData.data;
                    final String code = payNativeListData.code;
                    final String iconUrl = payNativeListData.iconUri;
                    PaymentOption paymentOption = (payNativeListData.viewType == 5) ? PaymentOption.WALLETS : PaymentOption.NET_BANKING;
                    new PayTask.OptionPayTask(paymentMode, code, paymentOption, PayReportUtil.PayTypeInfo.CardSaveMode.ONE_TIME, iconUrl).start(orderId, new PayTaskCallback() {
                        @Override
                        public void onStart() {
                            if (view != null) {
                                ((PayNativeFragment) view).navigateBack();
                            }
                        }
                    }, activity);
                }
                break;
            default:
                break;

        }
    }

    /**
     * An empty id leaves payOrder unchanged; a found order writes its amount into the fragment's
     * label, so the view must already exist.
     */
    public void setOrderId(String orderId) {
        if (!TextUtils.isEmpty(orderId)) {
            payOrder = PayManager.getInstance().getPayOrder(orderId);
            if (payOrder != null && view != null) {
                String amount = payOrder.getPayAmount();
                PayNativeFragment fragment = (PayNativeFragment) view;
                fragment.amountView.setText(fragment.getString(R.string.pay_native_pay_amount, amount));
            }
        }
    }

    /**
     * Rebuilds listData from homeConfigs, then pushes copies of its enabled rows to the adapter
     * and starts Google Pay setup and the history restore. With no configs, listData is not
     * cleared, so the previous rows are pushed again.
     */
    public final void refreshListData() {

        if (homeConfigs != null && homeConfigs.size() != 0) {

            listData.clear();
            // Sorts the sections in place using HomeConfig's own ordering, which sets the order of
            // the headers on screen.
            Collections.sort(homeConfigs);
            for (HomeConfig homeConfig : homeConfigs) {
                // Disabled sections and the "card" section add no rows.
                if (!homeConfig.isEnable() || "card".equals(homeConfig.getType())) {
                    continue;
                }
                // The "recently" section adds no rows and only records its priority for
                // HistoryLoadListener.
                if ("recently".equals(homeConfig.getType())) {
                    recentlyPriority = homeConfig.getPriority();
                } else if ("options".equals(homeConfig.getType())) {

                    // wallets header
                    listData.add(new PayNativeListData.Builder(0, appContext.getString(R.string.pay_native_wallets_options_header))
                            .priority(homeConfig.getPriority())
                            .enable(1)
                            .build());

                    // The options section has first added a header row of viewType 0 with the
                    // section's priority. Here, a UPI app row (3) is shown only if its code is
                    // among the order's UPI channel names and the app is installed. The wallet
                    // with code 1009 only sets googlePayPriority. Other wallet (5) and net banking
                    // (7) rows need an order and support for their code.
                    Collections.sort(homeConfig.getDataList());
                    for (PayNativeListData nativeListData : homeConfig.getDataList()) {

                        if (nativeListData.viewType == 3) { //人工校验是否支持 通道展示

                            // Without an order the code list is null, which PayUiUtils is left to
                            // handle.
                            final String upiCodes = payOrder != null ? payOrder.getPayType(PaymentOption.UPI, null) : null;
                            final List<String> scanSupports = PayUiUtils.getChannelNames(appContext, upiCodes);

                            boolean supported = false;
                            for (String check : scanSupports) {
                                if (TextUtils.equals(check, nativeListData.code)) {
                                    supported = true;
                                    break;
                                }
                            }

                            if (!supported) {
                                continue;
                            }

                            PackageManager packageManager = appContext.getPackageManager();
                            try {
                                // An app that is not installed throws NameNotFoundException, and
                                // the row is skipped.
                                PackageInfo packageInfo = packageManager.getPackageInfo(nativeListData.code, PackageManager.GET_GIDS);
                                if (packageInfo != null) {
                                    String label = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                                    Drawable icon = packageInfo.applicationInfo.loadIcon(packageManager);
                                    if (!TextUtils.isEmpty(nativeListData.code) && !TextUtils.isEmpty(label) && icon != null) {
                                        // The config row is changed in place, so the installed
                                        // app's label replaces its data text and its icon is
                                        // attached.
                                        nativeListData.data = label;
                                        nativeListData.iconDrawable = icon;
                                        listData.add(nativeListData);
                                    }
                                }
                            } catch (PackageManager.NameNotFoundException ex) {
                                ex.printStackTrace();
                            }

                        } else if (nativeListData.viewType == 5
                                && "1009".equals(nativeListData.code)) {

                            // google pay
                            googlePayPriority = nativeListData.priority;
                        } else if (nativeListData.viewType == 5) {

                            // Wallet rows need the order to work out the pay type and check
                            // support, so they are dropped without one.
                            if (payOrder == null) {
                                continue;
                            }

                            PaymentOption option = PaymentOption.WALLETS;
                            final String wallType = payOrder.getPayType(option, nativeListData.code);
                            if (!PayOptionLogic.hasOptionSupport(wallType, option, nativeListData.code)) {
                                continue;
                            }

                            listData.add(nativeListData);
                        } else if (nativeListData.viewType == 7) {

                            if (payOrder == null) {
                                continue;
                            }

                            if (!PayOptionLogic.hasExtPayType(payOrder, PaymentOption.NET_BANKING, nativeListData.code)) {
                                continue;
                            }
                            listData.add(nativeListData);
                        }
                    }
                } else if ("others".equals(homeConfig.getType())) {

                    // other header
                    listData.add(new PayNativeListData.Builder(0, appContext.getString(R.string.pay_native_other_options_header))
                            .priority(homeConfig.getPriority())
                            .enable(1)
                            .build());

                    Collections.sort(homeConfig.getDataList());
                    for (PayNativeListData nativeListData : homeConfig.getDataList()) {

                        // Only the four view types that onItemClick opens a screen for are kept;
                        // any other type in this section is dropped.
                        if (nativeListData.viewType == 9) {
                            listData.add(nativeListData);
                        } else if (nativeListData.viewType == 4) {
                            listData.add(nativeListData);
                        } else if (nativeListData.viewType == 6) {
                            listData.add(nativeListData);
                        } else if (nativeListData.viewType == 8) {
                            listData.add(nativeListData);
                        }
                    }
                }
            }
        }

        if (view != null && listData != null) {
            List<PayNativeListData> items = new ArrayList<>();
            for (PayNativeListData listItem : listData) {
                if (listItem.isEnable()) {
                    // Copies let the adapter hold its own row objects, apart from listData, which
                    // the next rebuild clears.
                    items.add(PayNativeListData.copy(listItem));
                }
            }
            NativeListAdapter adapter = ((PayNativeFragment) view).adapter;
            if (adapter != null) {
                adapter.items.clear();
                adapter.items.addAll(items);
                adapter.notifyDataSetChanged();
            }

            // Google Pay is set up only when its wallet appeared in the config; the callback only
            // logs.
            if (appContext != null && googlePayPriority != -1 && payOrder != null) { // init google pay
                PaymentOption option = PaymentOption.WALLETS;
                PayUiUtils.startPayment(appContext, payOrder.getPayType(option, "1009"), option, "1009", new GooglePayNotReadyCallback(this));
            }

            // Starts a history restore on each rebuild that has an order, telling it whether
            // Google Pay is configured; its listener inserts the preferred rows into the adapter.
            if (payOrder != null) { // history load
                PayHistoryUtil.restorePaymentHistory(payOrder, googlePayPriority != -1, new HistoryLoadListener(this));
            }
        }

        // Runs even when there are no rows, so the loading indicator never stays up after a
        // rebuild.
        if (view != null) {
            PayNativeFragment fragment = (PayNativeFragment) view;
            if (fragment.recyclerView != null) {
                fragment.recyclerView.setVisibility(View.VISIBLE);
            }
            if (fragment.activity != null) {
                fragment.activity.hideLoading();
            }
        }
    }

    /**
     * Called on the main thread; any unfinished task with the same flag is cancelled first, so
     * only the newest load or save finishes.
     */
    @MainThread
    public void startTask(int flag, boolean isDelay) {
        if (taskMap.containsKey(flag)) {
            ThreadUtil.AsyncCallbackTask task = taskMap.get(flag);
            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                task.cancel(true);
                taskMap.remove(task);
            }
        }

        // put replaces any earlier entry for this flag, so taskMap holds only the newest task.
        ThreadUtil.AsyncCallbackTask task = new ThreadUtil.AsyncCallbackTask(flag, isDelay, this);
        taskMap.put(flag, task);
        task.executeOnPool();
    }
}
