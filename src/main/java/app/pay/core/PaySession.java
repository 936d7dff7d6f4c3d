package app.pay.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brilebex.paysdk.pay.model.PayOrder;

import pay.core.ConfigHolder;
import p.pay.order.PayOrderHandler;
import p.pay.order.task.PayTask;
import pay.util.PayReportUtil;
import pay.type.PayOptionLogic;
import app.core.Logger;

public class PaySession {

    public static final Logger.LogTag logger = new Logger.LogTag("PayService");

    public PayOrderHandler session;

    public void release() {
        if (session == null) {
            return;
        }
        if (session.payTypeHandler != null) {
            session.payTypeHandler.release();
        }
        session.activity = null;
        // -1 marks an idle session that accepts a new order
        session.state = -1;
        session = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (!isMainThread()) {
            Logger.error(logger, "Err -> Method must be called in UI thread.");
            return;
        }

        if (session != null && session.payTypeHandler != null) {
            session.payTypeHandler.handleActivityResult(requestCode, resultCode, intent);
        }
    }

    public void setOrder(PayOrder payOrder) {
        if (!isMainThread()) {
            Logger.error(logger, "Err -> Method must be called in UI thread.");
            return;
        }

        if (session != null && session.state == -1) {
            session.order = payOrder;
        }
    }

    public void pay(@NonNull PayTask task) {
        if (session == null || session.state != -1) {
            return;
        }
        session.task = task;
        boolean hasError = false;
        if (session.checkOrderMissing()) {
            hasError = true;
        } else if (TextUtils.isEmpty(session.order.getMid())) {
            session.abort("The mid can not be empty.");
            hasError = true;
        } else if (TextUtils.isEmpty(session.order.getmOrderId())) {
            session.abort("The m_order_id can not be empty.");
            hasError = true;
        } else if (TextUtils.isEmpty(session.order.getUid())) {
            session.abort("The uid can not be empty.");
            hasError = true;
        } else if (TextUtils.isEmpty(session.order.getPayAmount())) {
            session.abort("The amount can not be empty.");
            hasError = true;
        }

        if (!hasError) {
            if (session.prepareOrder(task)) return;
            if (session.checkPhoneRequired()) return;
            session.state = 1;
            session.payTypeHandler = PayOptionLogic.createPayAction(session.activity, session.listener, session.order, task);
            if (session.checkPhoneRequired()) return;
            if (session.payTypeHandler == null) {
                session.abort("PayOrderImpl the mPayCashFreeOrderImpl obj is null");
                return;
            }
            session.payTypeHandler.startPay(session.order, task);
            PayReportUtil.reportPayOrder(session.activity,session.order, PayReportUtil.PayTypeInfo.from(task),task);
        }
    }

    public static boolean isMainThread() {
        return (Thread.currentThread() == Looper.getMainLooper().getThread());
    }

    public PaySession(Activity activity, ConfigHolder holder) {
        this.session = new PayOrderHandler(activity, holder);
    }

}
