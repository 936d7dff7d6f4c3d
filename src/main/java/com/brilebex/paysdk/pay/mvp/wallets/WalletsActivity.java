/*
 * Shows the wallet payment choices for one order and starts payment with the wallet the user taps.
 * A caller opens it through start with an order id, which onCreate copies into a WalletsPresenter;
 * that presenter holds the order id, the host view, the activity and the wallet list. onCreate
 * then shows the order amount and fills the list from a copy of PaymentListCache. When that cache
 * is empty, it shows loading and requests the list with a callback bound to the presenter, and it
 * also reports that the wallet option was shown. A tap becomes a pay task, a back press is
 * reported, and onDestroy releases the presenter.
 */
package com.brilebex.paysdk.pay.mvp.wallets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.pellerix.voice.R;
import com.brilebex.paysdk.pay.model.HeaderListData;
import com.brilebex.paysdk.pay.model.PayOrder;
import com.brilebex.paysdk.pay.model.PaymentOption;
import com.brilebex.paysdk.pay.model.Wallets;

import java.util.ArrayList;
import java.util.List;

import app.ui.pay.BasePayPresenter;
import app.ui.pay.BasePayActivity;
import app.ui.pay.BasePayListActivity;
import pay.manager.PayManager;
import app.payment.list.BaseListAdapter.OnItemClickListener;
import app.wallets.WalletsBasePresenter;
import app.wallets.WalletsHost;
import app.wallets.WalletsNavigator;
import app.wallets.WalletsPresenter;
import app.wallets.WalletsResponseCallback;
import p.a.b.f.h.request.WalletsListRequest;
import p.pay.order.task.PayTask;
import pay.util.PayReportUtil;
import pay.util.PaymentListCache;
import app.core.Logger;

/**
 * 电子钱包界面
 */
public class WalletsActivity extends BasePayListActivity<Wallets> implements WalletsHost<WalletsBasePresenter>, OnItemClickListener {

    /**
     * Declared as the base type but cast to WalletsPresenter throughout this class, so any
     * presenter set here must be a WalletsPresenter or those casts throw ClassCastException.
     */
    public WalletsBasePresenter presenter;

    public WalletsActivity() {
        new StringBuilder().append("NPay_").append("WalletsActivity").toString();
    }

    /**
     * Does nothing when the order id is empty or the activity is null; otherwise the id travels as
     * the "orderId" extra that onCreate reads, and the result returns to the caller under
     * requestCode.
     */
    public static void start(Activity activity, String orderId, int requestCode) {
        if (!TextUtils.isEmpty(orderId) && activity != null) {
            Intent intent = new Intent(activity, WalletsActivity.class);
            intent.putExtra("orderId", orderId);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void setPresenter(BasePayPresenter presenter) {
        this.presenter = (WalletsBasePresenter) presenter;
    }

    @Override
    public String getOrderId() {
        // Returns null while no presenter exists yet, for example before onCreate has run.
        return presenter != null ? ((WalletsPresenter) presenter).orderId : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps a presenter injected earlier through setPresenter and only creates one when none
        // was set.
        if (presenter == null) {
            presenter = new WalletsPresenter(this, this);
        }
        // 从Intent读取订单号
        WalletsPresenter walletsPresenter = (WalletsPresenter) presenter;
        Intent intent = getIntent();
        if (intent != null) {
            walletsPresenter.orderId = intent.getStringExtra("orderId");
        }
        if (walletsPresenter.orderId == null) {
            Logger.error(walletsPresenter.logTag, "mOrderId can not null");
            WalletsHost<WalletsBasePresenter> host = walletsPresenter.view;
            if (host != null) {
                ((WalletsActivity) host).finish();
            }
        }
        WalletsHost<WalletsBasePresenter> host = walletsPresenter.view;
        if (host != null) {
            // The amount text is looked up in PayManager by order id, so it reflects the order
            // stored there rather than anything in the intent.
            String orderDesc = PayManager.getInstance().getAmount(walletsPresenter.orderId);
            ((BasePayListActivity) host).setAmount(orderDesc);
        }
        walletsPresenter.items = new ArrayList<>();
        // 优先使用缓存的钱包列表, 为空时请求
        if (presenter != null) {
            WalletsPresenter listPresenter = (WalletsPresenter) presenter;
            if (listPresenter.activity != null) {
                // The cached list is shared, so it is copied while holding its lock, and each
                // entry is wrapped in a new Wallets built from the cached one; the presenter works
                // on this copy, not on the cache.
                List<Wallets> cachedWallets = PaymentListCache.wallets;
                ArrayList<Wallets> list;
                synchronized (cachedWallets) {
                    list = new ArrayList<>();
                    for (Wallets wallets : cachedWallets) {
                        list.add(new Wallets(wallets));
                    }
                }
                listPresenter.wallets = list;
                // A non-empty cache lets the list be built at once with no request. An empty one
                // shows loading and sends a WalletsListRequest whose WalletsResponseCallback is
                // given the presenter to handle the reply.
                if (list.size() > 0) {
                    listPresenter.buildList();
                } else {
                    WalletsHost<WalletsBasePresenter> listHost = listPresenter.view;
                    if (listHost != null) {
                        ((BasePayActivity) listHost).showLoading();
                    }
                    PayOrder order = PayManager.getInstance().getPayOrder(listPresenter.orderId);
                    WalletsListRequest.create(listPresenter.activity, order, PayManager.getInstance().isDebugMode(),
                            new WalletsResponseCallback(listPresenter)).execute();
                }
            }
        }
        if (presenter != null) {
            WalletsPresenter reportPresenter = (WalletsPresenter) presenter;
            ComponentActivity activity = reportPresenter.activity;
            if (activity != null) {
                PayReportUtil.reportPayTypeShow(activity, reportPresenter.orderId, PayReportUtil.PayMethodType.WALLETS);
            }
        }
    }

    @Override
    public int getEmptyTextResId() {
        return R.string.pay_wallets_not_found_tip;
    }

    @Override
    public void onItemClick(View view, HeaderListData headerListData, int position) {
        // The adapter's items must be Wallets; any other HeaderListData subtype would fail this
        // cast.
        onWalletClick((Wallets) headerListData);
    }

    public void onWalletClick(Wallets wallet) {
        if (presenter != null) {
            WalletsPresenter walletsPresenter = (WalletsPresenter) presenter;
            Logger.info(walletsPresenter.logTag, "itemClick:" + wallet.getName());
            // Apart from the log line, a tap is ignored when the presenter has no activity or the
            // order id is empty.
            if (walletsPresenter.activity != null && !TextUtils.isEmpty(walletsPresenter.orderId)) {
                String name = wallet.getName();
                String code = wallet.getCode();
                String icon = wallet.getIcon();
                PaymentOption option = PaymentOption.WALLETS;
                // The tapped wallet's name, code and icon describe a one-time WALLETS option, and
                // the task is started for this order with a WalletsNavigator built on the
                // presenter.
                new PayTask.OptionPayTask(name, code, option, PayReportUtil.PayTypeInfo.CardSaveMode.ONE_TIME, icon).start(walletsPresenter.orderId,
                        new WalletsNavigator(walletsPresenter), walletsPresenter.activity);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back report is sent only after the default back handling has run.
        if (presenter != null) {
            WalletsPresenter walletsPresenter = (WalletsPresenter) presenter;
            ComponentActivity activity = walletsPresenter.activity;
            if (activity != null) {
                PayReportUtil.reportPayTypeBack(activity, walletsPresenter.orderId, PayReportUtil.PayMethodType.WALLETS);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Ties the presenter's release to the activity's destruction.
            presenter.release();
        }
    }
}
