package com.brilebex.paysdk.pay.mvp.netbanking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pellerix.voice.R;
import com.brilebex.paysdk.pay.model.NetBanking;
import com.brilebex.paysdk.pay.model.PaymentOption;

import app.netbanking.NetBankingBasePresenter;
import app.netbanking.NetBankingHost;
import app.netbanking.NetBankingNavigator;
import app.netbanking.NetBankingPresenter;
import app.payment.list.BaseListAdapter;
import app.ui.pay.BasePayListActivity;
import p.pay.order.task.PayTask;
import java.util.ArrayList;

import app.netbanking.NetBankingResponseCallback;
import com.brilebex.paysdk.pay.model.PayOrder;
import p.a.b.f.h.request.NetBankingListRequest;
import pay.type.PayOptionLogic;
import pay.manager.PayManager;

/**
 * Lists the order's NetBanking choices; a tap pays the order with the chosen one.
 */
public class NetBankingActivity extends BasePayListActivity<NetBanking> implements NetBankingHost<NetBankingBasePresenter>, BaseListAdapter.OnItemClickListener<NetBanking> {

    public NetBankingPresenter presenter;

    public String orderId;

    public static void start(Activity activity, String orderId, int requestCode) {
        if (!TextUtils.isEmpty(orderId) && activity != null) {
            Intent intent = new Intent(activity, NetBankingActivity.class);
            intent.putExtra("orderId", orderId);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void setPresenter(NetBankingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new NetBankingPresenter(this, this);
        orderId = getIntent().getStringExtra("orderId");
        presenter.items = new ArrayList<>();
        PayOrder order = PayManager.getInstance().getPayOrder(orderId);
        presenter.orderInfo = PayOptionLogic.findPayChannel(order != null ? order.getPayType(PaymentOption.NET_BANKING, null) : null);
        showLoading();
        presenter.startTask(2, true);
        NetBankingListRequest.create(this, order, "net_banking", PayManager.getInstance().isDebugMode(), new NetBankingResponseCallback(presenter)).execute();
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public int getEmptyTextResId() {
        return R.string.pay_banking_all;
    }

    @Override
    public void onItemClick(View view, NetBanking item, int position) {
        String payType = PayManager.getInstance().getPayOrder(orderId).getPayType(PaymentOption.NET_BANKING, item.getCode());
        new PayTask.OptionPayTask(item.getName(), payType, PaymentOption.NET_BANKING, null, item.getCode())
                .start(orderId, new NetBankingNavigator(presenter), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }
}
