package com.brilebex.paysdk.pay.mvp.simple;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pellerix.voice.R;
import com.brilebex.paysdk.pay.model.PayError;
import com.brilebex.paysdk.pay.model.PayOrder;

import app.core.Logger;
import app.pay.core.PaySession;
import app.ui.pay.BasePayActivity;
import p.pay.order.task.PayTask;
import pay.core.ConfigHolder;
import pay.manager.PayManager;
import pay.manager.PayResultListener;

/**
 * Pays an order with no option screen (SimplePay): registers the order's session, submits a
 * SimplePayTask behind the loading overlay and returns the outcome as its result.
 */
public class SimplePayActivity extends BasePayActivity implements PayResultListener {

    public final Logger.LogTag logTag = new Logger.LogTag("SimplePayActivity");

    public PayOrder payOrder;

    public String orderId;

    public static void start(Activity activity, PayOrder payOrder, int requestCode) {
        Intent intent = new Intent(activity, SimplePayActivity.class);
        intent.putExtra("payOrder", payOrder);
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_loading;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultReady = true;
        payOrder = getIntent().getParcelableExtra("payOrder");
        if (payOrder == null || TextUtils.isEmpty(payOrder.getmOrderId())) {
            Logger.error(logTag, "PayOrder and orderId can not null!");
            finish();
            return;
        }
        orderId = payOrder.getmOrderId();
        ConfigHolder holder = new ConfigHolder();
        holder.config = this;
        PaySession session = new PaySession(this, holder);
        session.setOrder(payOrder);
        PayManager.getInstance().savePendingPay(orderId, session, payOrder, getIntent().getIntExtra("requestCode", -1));
        showLoading();
        new PayTask.SimplePayTask().submit(orderId);
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PaySession session = PayManager.findPendingPay(orderId);
        if (session != null) {
            session.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSuccess(String orderId) {
        setSuccessResult(orderId);
        finish();
    }

    @Override
    public void onError(String orderId, PayError error) {
        setErrorResult(orderId, error);
        finish();
    }

    @Override
    public void onFailure(String orderId, String errMsg) {
        setFailResult(orderId, errMsg);
        finish();
    }

    @Override
    public void onCancel(String orderId) {
        setCancelResult(orderId);
        finish();
    }
}
