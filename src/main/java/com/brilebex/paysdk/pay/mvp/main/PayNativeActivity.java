/*
 * Hosts the native payment flow for one PayOrder, received as the "payOrder" intent extra.
 * onCreate registers a PaySession with PayManager under the order's id, shows PayNativeFragment
 * and reports the launch. The result callbacks (success, failure, cancel, error) each replace it
 * with a PayCompleteFragment carrying a status and set the activity result through base-class
 * helpers. Child results under request codes 10001 to 10005 are passed on to the pending session.
 * onDestroy releases that session, removes it from PayManager and clears the shared
 * PaymentListCache lists.
 */
package com.brilebex.paysdk.pay.mvp.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.pellerix.voice.R;
import com.brilebex.paysdk.pay.model.PayError;
import com.brilebex.paysdk.pay.model.PayOrder;

import app.ui.pay.BasePayActivity;
import pay.manager.PayManager;
import pay.manager.PayResultListener;
import pay.manager.ActivityHandler;
import pay.core.ConfigHolder;
import app.pay.core.PaySession;
import pay.util.PayReportUtil;
import pay.util.PaymentListCache;
import app.pay.nativeui.PayCompleteFragment;
import app.pay.nativeui.PayNativeFragment;
import app.core.Logger;
import app.core.SingletonHolder;

public class PayNativeActivity extends BasePayActivity implements PayResultListener {

    public final Logger.LogTag logTag = new Logger.LogTag("PayNativeActivity");

    public PayNativeFragment statusFragment;

    public PayCompleteFragment resultFragment;

    public PayOrder payOrder;

    public String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on entry, even when the activity finishes below for a missing order.
        resultReady = true;

        Intent intent = getIntent();
        if(intent != null) {
            payOrder = intent.getParcelableExtra("payOrder");
            // finish only schedules closing, so the rest of onCreate, including the title and the
            // launch report, still runs.
            if(payOrder == null || TextUtils.isEmpty(payOrder.getmOrderId())) {
                Logger.error(logTag, "PayOrder and orderId can not null!");
                this.finish();
            } else {
                orderId = payOrder.getmOrderId();
                // The requestCode extra defaults to -1 when absent and is stored with the session.
                int requestCode = intent.getIntExtra("requestCode", -1);
                ConfigHolder callback = new ConfigHolder();
                callback.config = this;
                PaySession handler = new PaySession(this, callback);
                handler.setOrder(payOrder);
                // Registered under orderId so that findPendingPay(orderId) in onActivityResult and
                // onDestroy finds the same session.
                PayManager.getInstance().savePendingPay(orderId, handler, payOrder, requestCode);
            }
        }

        this.setTitleRes(R.string.pay_native_title);

        if(payOrder != null) {
            // An existing fragment is reused and not rebuilt.
            if (statusFragment == null) {
                PayNativeFragment fragment = new PayNativeFragment();
                fragment.orderId = payOrder.getmOrderId();
                statusFragment = fragment;
            }

            try {
                FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.pan_native_frame, statusFragment);
                // A failed transaction is only printed, so the activity stays open without the
                // payment fragment.
                transaction.commit();
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    Logger.error(logTag, e2.getMessage());
                }
            }
        }

        PayReportUtil.reportNativeLaunch(this, payOrder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_act_pay_native;
    }

    /**
     * Builds the result fragment once and reuses it. The title needs getPaymentOption(orderId) to
     * be non-null, since its name is read directly.
     */
    public final void showResult(PayCompleteFragment.Status status) {
        if (resultFragment == null) {
            String orderId = this.orderId;
            PayCompleteFragment fragment = new PayCompleteFragment();
            fragment.orderId = orderId;
            resultFragment = fragment;
        }

        String title = this.getString(R.string.pay_complete_title, PayManager.getInstance().getPaymentOption(orderId).getName());
        if(titleView != null) {
            titleView.setText(title);
        }

        resultFragment.status = status;
        // On the first call the fragment is not yet added, so getView() returns null here and the
        // status reaches it only through the status field.
        resultFragment.showResult(resultFragment.getView());
        try {
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.pan_native_frame, resultFragment);
            // Allowing state loss lets the result replace the payment screen even when a callback
            // arrives after the state has been saved.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        ActivityHandler settings = SingletonHolder.INSTANCE.settings;
        // While the payment fragment is visible and an ActivityHandler is registered, back is
        // handed to that handler and the activity is not closed.
        if(settings != null && statusFragment != null && statusFragment.isVisible()) {
            settings.handleActivity(this);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void finish() {
        super.finish();

        // The back report is sent only while the payment fragment is still shown, that is before
        // any result replaced it.
        if(statusFragment != null && statusFragment.isVisible()) {
            PayReportUtil.reportNativeBack(this, payOrder);
        }

        if (Logger.isDebugMode()) {
            Logger.info(logTag, "finish activity:" + Log.getStackTraceString(new Throwable()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The session is released and removed from pendingPays while holding the manager's
        // monitor; nothing is removed when no session is found.
        if (!TextUtils.isEmpty(orderId)) {
            PaySession handler = PayManager.findPendingPay(orderId);
            if (handler != null) {
                handler.release();
                PayManager manager = PayManager.getInstance();
                synchronized (manager) {
                    manager.pendingPays.remove(orderId);
                }
            }
        }

        // The caches are cleared under the class lock on every destroy, including a recreation
        // after a configuration change.
        synchronized (PaymentListCache.class) {
            PaymentListCache.wallets.clear();
            PaymentListCache.cards.clear();
            PaymentListCache.netBankingCache.clear();
            PaymentListCache.popularNetBankingCache.clear();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: 10002 with result 0 is dropped, 10002 with -1 is forwarded, and 10005 with 0 is
        // forwarded because 10005 is not in the cancel list; every forwarded result reaches the
        // session as request code 10005.
        if ((requestCode == 10001 || requestCode == 10002 || requestCode == 10003 || requestCode == 10004) && resultCode == 0) {
            // cancelled results of these requests are not forwarded
        } else if(requestCode == 10001 || requestCode == 10002 || requestCode == 10003 || requestCode == 10004 || requestCode == 10005) {
            PaySession pendingHandler = PayManager.findPendingPay(orderId);
            if(pendingHandler != null) {
                pendingHandler.onActivityResult(10005, resultCode, data);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Only orderId is restored; payOrder and the fragment fields are not.
        orderId = savedInstanceState.getString("orderId");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("orderId", orderId);
    }

    @Override
    public void onCancel(String orderId) {
        Logger.info(logTag, "PayStatus onBackPressedCancel: " + orderId + ", " + this);
        // A cancel is shown to the user with the PENDING status, not as a failure.
        showResult(PayCompleteFragment.Status.PENDING);
        setCancelResult(orderId);
    }

    @Override
    public void onFailure(String orderId, String message) {
        Logger.info(logTag, "PayStatus onTranPending: " + orderId + ", " + message + ", " + this);
        showResult(PayCompleteFragment.Status.FAILED_ERROR2);
        setFailResult(orderId, message);
    }

    @Override
    public void onSuccess(String orderId) {
        Logger.info(logTag, "PayStatus onPaySuccess: " + orderId + ", " + this);
        showResult(PayCompleteFragment.Status.SUCCESSFUL);
        setSuccessResult(orderId);
    }

    @Override
    public void onError(String orderId, PayError error) {
        Logger.error(logTag, "PayStatus onPayError: " + orderId + ", " + error.getMsg() + ", " + this);
        showResult(PayCompleteFragment.Status.FAILED_ERROR1);
        setErrorResult(orderId, error);

        // error must be non-null, since it is dereferenced above; code 8 also opens a failure
        // dialog with the error message.
        if (error.getCode() == 8) {
            showFailDialog(error.getMsg());
        }
        if (PayManager.getInstance().isDebugMode()) {
            Logger.error(logTag, Log.getStackTraceString(new Throwable()));
        }
    }

}
