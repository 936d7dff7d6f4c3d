/*
 * Receives the result of consuming a Google Play purchase and finishes the order on the SDK side.
 * On success it records a consume-success event. On failure it logs the code and message, reports
 * a google_play_consume_fail event when on the main thread, and sends the service's PayListener a
 * PayError with code 4. In both cases the purchase parameters go to the server through
 * sendTransaction with the order's mid and order id, so the server hears of the payment even when
 * consumption failed.
 */
package app.gpay.billing;

import android.app.Application;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.brilebex.gppay.googleplay.network.OrderGooglePlayResponse;
import com.brilebex.gppay.googleplay.GooglePlayService;
import com.brilebex.paysdk.pay.model.PayError;

import java.util.Map;

import pay.manager.PaySdk;
import org.jetbrains.annotations.NotNull;
import app.core.Logger;
import app.analytics2.AnalyticsReporter;
import p.pay.order.PayListener;
import pay.util.PayReportUtil;
import app.pay.callback.ui.EventTracker;

/**
 * Google 消耗品
 */
public final class GooglePlayConsumeListener
        implements ConsumeResponseListener {

    @Override
    public final void onConsumeResponse(@NotNull BillingResult billingResult, @NotNull String str) {
        int responseCode = billingResult.getResponseCode();
        final String debugMessage = billingResult.getDebugMessage();
        // The purchase parameters are built once, before the branch, because both outcomes pass
        // them to sendTransaction.
        final Map params = service.getPurchaseParams(purchase);

        // 0 is the Play Billing OK response code; any other code takes the failure branch.
        if (billingResult.getResponseCode() == 0) {
            // 消费成功
            GooglePlayService.Lock lock = GooglePlayService.LOCK;
            Logger.debug(GooglePlayService.logger, "consume success!");
            // 埋点
            EventTracker.reporter
                    .reportPaySuccess("google_play_consume_suc",
                            PaySdk.getApplication(),
                            service.orderResponse
                    );
            // The mid and order id fall back to null when the service holds no order response, but
            // the call still goes out with the purchase parameters.
            service.sendTransaction(
                    (service.orderResponse != null) ? service.orderResponse.getMid() : null,
                    (service.orderResponse != null) ? service.orderResponse.getOrderId() : null,
                    params);
        } else {
            GooglePlayService.Lock lock = GooglePlayService.LOCK;
            Logger.debug(
                    GooglePlayService.logger,
                    "consume fail. code: " + responseCode + " msg: "           // 消费失败..
                            + debugMessage
            );
            // 埋点....
            EventTracker.Reporter reporter = EventTracker.reporter;
            Application application = PaySdk.getApplication();
            OrderGooglePlayResponse orderResponse = service.orderResponse;
            String errCode = String.valueOf(responseCode);
            // The analytics event is sent only from the UI thread. Off that thread only a debug
            // line is logged and the event is dropped, but the transaction and the listener error
            // below still run.
            if (!PayReportUtil.isMainThread()) {
                Logger.debug(PayReportUtil.logger, "Err -> Method must be called in UI thread.");
            } else {
                AnalyticsReporter analytics = AnalyticsReporter.getInstance();
                String uid;
                if (orderResponse == null || (uid = orderResponse.getUid()) == null) {
                    uid = "";
                }
                // The array holds alternating key and value entries, seven pairs in all. Each
                // missing order field becomes an empty string. For example, a null order response
                // leaves mid, uid, m_order_id and amount empty, while err_code still carries the
                // code as text: a response code of 7 becomes "7".
                Object[] eventParams = new Object[14];
                eventParams[0] = "game_pay_mid";
                String mid;
                if (orderResponse == null || (mid = orderResponse.getMid()) == null) {
                    mid = "";
                }
                eventParams[1] = mid;
                eventParams[2] = "uid";
                String orderUid;
                if (orderResponse == null || (orderUid = orderResponse.getUid()) == null) {
                    orderUid = "";
                }
                eventParams[3] = orderUid;
                eventParams[4] = "pay_channel";
                eventParams[5] = "google_play_WAP";
                eventParams[6] = "m_order_id";
                String orderId;
                if (orderResponse == null || (orderId = orderResponse.getOrderId()) == null) {
                    orderId = "";
                }
                eventParams[7] = orderId;
                eventParams[8] = "amount";
                String amount;
                if (orderResponse == null || (amount = orderResponse.getAmount()) == null) {
                    amount = "";
                }
                eventParams[9] = amount;
                eventParams[10] = "err_code";
                eventParams[11] = errCode == null ? "" : errCode;
                eventParams[12] = "msg";
                eventParams[13] = debugMessage == null ? "" : debugMessage;
                analytics.reportEvent(application, "google_play_consume_fail", uid, eventParams);
            }
            service.sendTransaction(
                    (service.orderResponse != null)
                            ? service.orderResponse.getMid() : null,
                    (service.orderResponse != null)
                            ? service.orderResponse.getOrderId() : null,
                    params);
            // The listener learns that the payment went through but consumption did not. With no
            // listener set, the failure is only logged and reported.
            PayListener listener =
                    (service.payListener != null)
                            ? service.payListener : null;
            if (listener != null) {
                listener.onError(
                        new PayError(
                                4,
                                "pay suc, consume failed, responseCode: "
                                    + billingResult.getResponseCode()
                                    + " msg: " + billingResult.getDebugMessage()
                        )
                );
            }
        }
    }

    public final GooglePlayService service;
    public final Purchase purchase;

    public GooglePlayConsumeListener(GooglePlayService service, Purchase purchase) {
        this.service = service;
        this.purchase = purchase;
    }

}
