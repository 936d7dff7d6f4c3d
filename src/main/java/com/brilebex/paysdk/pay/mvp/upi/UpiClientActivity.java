package com.brilebex.paysdk.pay.mvp.upi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pellerix.voice.R;
import com.brilebex.paysdk.pay.model.UpiClient;
import com.brilebex.paysdk.pay.model.PaymentOption;

import app.upi.UpiBasePresenter;
import app.upi.UpiHost;
import app.upi.UpiNavigator;
import app.upi.UpiPresenter;
import app.payment.list.BaseListAdapter;
import app.ui.pay.BasePayListActivity;
import p.pay.order.task.PayTask;
import java.util.ArrayList;
import pay.manager.PayManager;

/**
 * Lists the order's UpiClient choices; a tap pays the order with the chosen one.
 */
public class UpiClientActivity extends BasePayListActivity<UpiClient> implements UpiHost<UpiBasePresenter>, BaseListAdapter.OnItemClickListener<UpiClient> {

    public UpiPresenter presenter;

    public String orderId;

    public static void start(Activity activity, String orderId, int requestCode) {
        if (!TextUtils.isEmpty(orderId) && activity != null) {
            Intent intent = new Intent(activity, UpiClientActivity.class);
            intent.putExtra("orderId", orderId);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void setPresenter(UpiPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new UpiPresenter(this, this);
        orderId = getIntent().getStringExtra("orderId");
        presenter.orderId = orderId;
        presenter.items = new ArrayList<>();
        showLoading();
        presenter.startTask(1, true);
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public int getEmptyTextResId() {
        return R.string.pay_native_upi;
    }

    @Override
    public void onItemClick(View view, UpiClient item, int position) {
        String payType = PayManager.getInstance().getPayOrder(orderId).getPayType(PaymentOption.UPI, item.getUriScheme());
        new PayTask.OptionPayTask(item.getName(), payType, PaymentOption.UPI, null, item.getUriScheme())
                .start(orderId, new UpiNavigator(presenter), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }
}
