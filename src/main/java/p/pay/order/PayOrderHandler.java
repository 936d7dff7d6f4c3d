/*
 * Tracks one pay order and turns payment outcomes and validation failures into a report, a call to
 * the configured result listener and a failure notice to the current task. The constructor takes
 * the result listener from the config holder, while order, task and payTypeHandler are public
 * fields that other code assigns before use. Each event of the inner listener reports, resets
 * state to -1, forwards the order id to callback only when both callback and order are set, and on
 * failure or error also tells the task. The check methods return true when they have already
 * aborted, so callers stop there.
 */
package p.pay.order;

import android.app.Activity;
import android.text.TextUtils;

import com.brilebex.paysdk.pay.model.PayError;
import com.brilebex.paysdk.pay.model.PayOrder;

import pay.manager.PayResultListener;
import pay.core.ConfigHolder;
import p.pay.order.task.PayTask;
import p.pay.order.task.PayTypeHandler;
import pay.type.PayOptionLogic;
import pay.util.PayReportUtil;

/**
 * packaging PayTypeOrderImpl and PayOrderImpl,
 * receive status callback,
 * record pay manager status
 */

public class PayOrderHandler {

    /**
     * Every outcome event and abort sets this back to -1; no other value is assigned here.
     */
    public int state = -1;
    public Activity activity;
    public PayTypeHandler payTypeHandler;
    public PayTask task;
    public PayOrder order;
    public PayResultListener callback;

    /**
     * The fields activity, order, task and callback are read when an event fires, not when this
     * listener is built, so reassigning them changes where later results go.
     */
    public final PayListener listener = new PayListener() {
        @Override
        public void onSuccess() {
            // The report code tells outcomes apart: 3 for success, 1 for cancel and 2 for error,
            // while onFailure uses reportPayFail instead.
            PayReportUtil.reportPayResult(activity, order, 3, null, PayReportUtil.PayTypeInfo.from(task), task);
            state = -1;
            if (callback != null && order != null) {
                callback.onSuccess(order.getmOrderId());
            }
        }

        @Override
        public void onCancel() {
            PayReportUtil.reportPayResult(activity, order, 1, null, PayReportUtil.PayTypeInfo.from(task), task);
            state = -1;
            if (callback != null && order != null) {
                callback.onCancel(order.getmOrderId());
            }
        }

        @Override
        public void onFailure(PayError error) {
            PayReportUtil.reportPayFail(activity, order, error, PayReportUtil.PayTypeInfo.from(task), task);
            state = -1;
            if (callback != null && order != null) {
                callback.onError(order.getmOrderId(), error);
            }
            // Only the message text is passed on, because PayTaskCallback.onFailure takes a
            // String; a PayTask then logs it and forwards it to its own callback.
            if (task != null) {
                task.onFailure(error.getMsg());
            }
        }

        @Override
        public void onError(PayError error) {
            PayReportUtil.reportPayResult(activity, order, 2, error, PayReportUtil.PayTypeInfo.from(task), task);
            state = -1;
            if (callback != null && order != null) {
                callback.onError(order.getmOrderId(), error);
            }
            if (task != null) {
                task.onFailure(error.getMsg());
            }
        }
    };

    /**
     * With a null config the handler keeps a null activity and callback, so later events only
     * report and reset state.
     */
    public PayOrderHandler(Activity activity, ConfigHolder config) {
        if (config == null) {
            return;
        }
        this.activity = activity;
        this.callback = config.getConfig();
    }

    /**
     * If order is null, the abort below only resets state, because abort skips reporting and
     * callbacks without an order.
     */
    public final boolean checkOrderMissing() {
        if (order == null) {
            abort("PayOrderImpl: the PayOrder obj is null.");
            return true;
        }
        return false;
    }

    /**
     * Uses error code 6; the report, the callback and the task notice run in that order, and the
     * task is told only when callback is set too.
     */
    public final void abort(String msg) {
        state = -1;
        if (callback != null && order != null) {
            PayError error = new PayError(6, msg);
            PayReportUtil.reportPayFail(activity, order, error, PayReportUtil.PayTypeInfo.from(task), task);
            callback.onError(order.getmOrderId(), error);
            if (task != null) {
                task.onFailure(msg);
            }
        }
    }

    public final boolean checkPhoneRequired() {
        if (checkOrderMissing()) {
            return true;
        }
        // A phone number is demanded only for countries that isCountryValid accepts; for any other
        // country the check passes.
        if (!PayOptionLogic.isCountryValid(order.getCountry())) {
            return false;
        }
        if (!TextUtils.isEmpty(order.getPhoneNumber())) {
            return false;
        }
        // Reached only for an accepted country with an empty or null phone number, for example an
        // accepted country and "" gives an abort and true.
        abort("PayOrderImpl: mOrderPhoneImpl can not be empty.");
        return true;
    }

    /**
     * Keeps the order's own pay type when it is already valid for the country; otherwise it
     * derives one from mid, country, channel and the task, and stores it on the order only if that
     * one is valid.
     */
    public final boolean prepareOrder(PayTask task) {
        if (checkOrderMissing()) {
            return true;
        }
        String mid = null;
        String country = null;
        String channel = null;
        String payType = null;
        if (order != null) {
            mid = order.getMid();
            country = order.getCountry();
            channel = order.getChannelId();
            // The order chooses its pay type from the task's payment option and payType, either of
            // which can be null for some task kinds.
            payType = order.getPayType(task.paymentOption, task.payType);
        }
        if (PayOptionLogic.isPayTypeValid(country, payType)) {
            return false;
        }
        payType = PayOptionLogic.resolvePayType(mid, country, channel, task);
        if (!PayOptionLogic.isPayTypeValid(country, payType)) {
            abort("PayOrderImpl: the payType obj is error. :" + payType);
            return true;
        }
        if (order != null) {
            order.setPayType(payType);
        }
        return false;
    }

}
