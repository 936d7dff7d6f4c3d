/*
 * Drives one Google Play order from server-side order creation to the Play purchase screen.
 * startPay tags the order with its channel, posts it to the pay server's order path, and checks
 * the reply. A valid reply whose uid matches is stored in a PayRequestState along with the
 * activity and listener, and then the task is finished. paySimple relies on that state. It finds
 * the GooglePlayService registered under the order's mOrderId in the shared services map, resends
 * any cached callback data, and then either offers an unfinished purchase or launches billing.
 * release clears the references and removes the map entry.
 */
package app.gpay.billing;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.ComponentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.brilebex.gppay.googleplay.network.OrderGooglePlayResponse;
import com.brilebex.gppay.googleplay.network.PayCallbackData;
import com.brilebex.gppay.googleplay.GooglePlayService;
import com.brilebex.paysdk.pay.model.PayError;
import com.brilebex.paysdk.pay.model.PayOrder;
import com.brilebex.paysdk.pay.model.PaymentOption;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import pay.manager.PayManager;
import pay.manager.PaySdk;
import org.jetbrains.annotations.Nullable;
import app.core.FileCache;
import app.core.Logger;
import pay.service.net.HttpRequest;
import pay.service.net.RequestConfig;
import pay.service.net.ResponseCallback;
import app.analytics2.AnalyticsReporter;
import p.pay.order.PayFlagHolder;
import p.pay.order.PayListener;
import p.pay.order.task.PayTask;
import p.pay.order.task.PayTypeHandler;
import p.a.b.f.h.request.SendTranParamRequest;
import pay.util.JsonUtils;
import pay.util.OrderParamUtil;
import pay.util.PayReportUtil;
import paysdk.lib.gplay.billing.request.GooglePlayOrderRequest;
import app.pay.callback.ui.EventTracker;
import paysdk.lib.gplay.billing.ui.UnfinishedOrderDialog;

public final class GooglePlayPayOrder extends PayTypeHandler {

    /**
     * Kept from startPay so that the request callback can check its uid and copy its mid, product
     * id and mOrderId into the reply.
     */
    public PayOrder payOrder;
    /**
     * Holds the last order reply. It is set even when the reply is rejected, and paySimple reports
     * the transaction event only when both this and payOrder are set.
     */
    public OrderGooglePlayResponse response;

    /**
     * Created on the first accepted order reply and reused on later ones. While it is null no
     * order has been accepted, and paySimple fails with code 6 instead of paying.
     */
    public PayRequestState orderState;

    public GooglePlayPayOrder(@Nullable Activity mActivity,
                              @Nullable PayListener mListener) {
        super(mActivity, mListener);
    }


    @Override
    public void release() {
        activity = null;
        // When no order was accepted only the activity is cleared, because the service lookup
        // needs the stored order's mOrderId.
        if (orderState != null) {
            orderState.activity = null;
            orderState.listener = null;

            GooglePlayService.Lock lock = GooglePlayService.LOCK;
            Map services = GooglePlayService.services;
            OrderGooglePlayResponse stateOrder = orderState.order;
            // The services map is keyed by mOrderId; when no order is stored, the lookup uses a
            // null key.
            GooglePlayService service = (GooglePlayService) services.get(stateOrder != null ? stateOrder.getMOrderId() : null);
            if (service != null) {
                Logger.debug(GooglePlayService.logger, "release listener and map");
                // Consume results read service.payListener, so clearing it stops them from
                // reaching this order's listener after release.
                service.payListener = null;
                OrderGooglePlayResponse orderResp = service.orderResponse;
                services.remove(orderResp != null ? orderResp.getMOrderId() : null);
            }

            int size = GooglePlayService.services.size();
            Logger.debug(GooglePlayService.logger, "Map size: " + size);
        }
    }

    @Override
    public void startPay(@Nullable PayOrder payOrder,
                         @Nullable final PayTask task) {
        // A null order sends no request and reports nothing, so task.onFinish is never called from
        // here.
        this.payOrder = payOrder;
        if (payOrder != null) {
            payOrder.setPayType("google_play_WAP");
            payOrder.setSdkType("WAP");

            GooglePlayOrderRequest.Companion companion = GooglePlayOrderRequest.COMPANION;
            PayReportUtil.PayTypeInfo nativeOrder = PayReportUtil.PayTypeInfo.from(task);
            ResponseCallback callback = new ResponseCallback() {

                                @Override
                                public void onSuccess(Object result,
                                                      Object extra, boolean isCache) {
                                    // The reply is stored in response before it is checked, so
                                    // even a rejected reply replaces the previous one.
                                    OrderGooglePlayResponse res = (OrderGooglePlayResponse) result;
                                    boolean reportFailed = false;

                                    response = res;
                                    // The checks run in order, and the first failure reports and
                                    // stops. A null reply or an isSuc false reply gives code 5, or
                                    // 8 when isOrderError is true. An empty reply uid gives 5. A
                                    // payOrder uid that is missing or differs from the reply's
                                    // gives 6. For example, reply uid "a" against order uid "b"
                                    // reports 6 and never builds orderState.
                                    if (res == null) {
                                        reportError(
                                                5,
                                                "PayGPlayOrderImpl: server error, try it later.");
                                        reportFailed = true;
                                    } else if (!res.isSuc()) {
                                        String msg = res.getMsg();

                                        if (res.isOrderError()) {
                                            reportError(8, msg);
                                        } else {
                                            // An empty server message is replaced by the generic
                                            // server-error text, so the listener gets a message in
                                            // this branch.
                                            if (TextUtils.isEmpty(msg)) {
                                                reportError(
                                                        5,
                                                        "PayGPlayOrderImpl: server error, try it later.");
                                            } else {
                                                reportError(5, msg);
                                            }
                                        }
                                        reportFailed = true;
                                    } else {
                                        if (TextUtils.isEmpty(res.getUid())) {
                                            reportError(
                                                    5,
                                                    "PayGPlayOrderImpl: The uid of the OrderGPlayResponse is empty.");
                                            reportFailed = true;
                                        } else {
                                            if ((GooglePlayPayOrder.this.payOrder != null)
                                                    && !TextUtils.isEmpty(GooglePlayPayOrder.this.payOrder.getUid())) {
                                                if (!Objects.equals(res.getUid(), GooglePlayPayOrder.this.payOrder.getUid())) {
                                                    reportError(
                                                            6,
                                                            "PayGPlayOrderImpl: The uid of the payOrder not equal response's uid.");
                                                    reportFailed = true;
                                                }
                                            } else {
                                                reportError(
                                                        6,
                                                        "PayGPlayOrderImpl: the PayOrder obj uid is empty.");
                                                reportFailed = true;
                                            }
                                        }
                                    }

                                    if (!reportFailed) {
                                        // The state captures the activity and listener at the time
                                        // of the first accepted reply; later replies reuse it
                                        // without refreshing them.
                                        if (orderState == null) {
                                            PayListener payListener = GooglePlayPayOrder.this.listener;
                                            PayFlagHolder holder = new PayFlagHolder();
                                            PayFlagHolder.resolveFlag(holder, false);
                                            holder.listener = payListener;

                                            orderState = new PayRequestState();
                                            orderState.activity = GooglePlayPayOrder.this.activity;
                                            orderState.listener = holder.listener;
                                        }

                                        if (orderState == null) {
                                            reportError(
                                                    6,
                                                    "PayGPlayOrder: the payImpl obj is null");
                                        } else if (GooglePlayPayOrder.this.payOrder != null) {
                                            if (response != null) {
                                                // The reply is stamped with the client order's mid,
                                                // product id and mOrderId. paySimple and release use
                                                // mOrderId as the key to find the GooglePlayService,
                                                // and paySimple matches product id against owned
                                                // purchases.
                                                res.setMid(GooglePlayPayOrder.this.payOrder.getMid());
                                                res.setProductId(GooglePlayPayOrder.this.payOrder.getProductId());
                                                res.setMOrderId(GooglePlayPayOrder.this.payOrder.getmOrderId());

                                                if (orderState != null)
                                                    orderState.order = res;
                                            }

                                            // task.onFinish runs only when the reply passed every
                                            // check and payOrder is set; every failure path above
                                            // reports an error instead.
                                            if (task != null) task.onFinish();
                                        } else
                                            reportError(
                                                    6,
                                                    "PayGPlayOrder: the PayOrder obj is null");
                                    }
                                }

                                @Override
                                public void onError(@Nullable Exception e, @Nullable Object extra) {
                                    // With a null exception or an empty message nothing is
                                    // reported, so the listener hears no error for such failures.
                                    String msg = null;
                                    if (e != null) {
                                        msg = e.getMessage();
                                    }

                                    if (!TextUtils.isEmpty(msg)) {
                                        reportError(5, msg);
                                    }
                                }
                            };

            RequestConfig request = new RequestConfig<>();
            PayManager serviceNative = PayManager.getInstance();
            // Debug mode picks the debug base URL and also sets the secure flag below; otherwise
            // the normal base URL is used with secure set to false.
            if (serviceNative.isDebugMode()) {
                request.baseUrl = HttpRequest.debugPayBaseUrl;
            } else {
                request.baseUrl = HttpRequest.payBaseUrl;
            }
            String path = request.path = HttpRequest.orderPath;
            request.callback = callback;
            // The TreeMap keeps the request parameters sorted by key. fillOrderParams fills it
            // from the order, the task's type info and the channel name.
            TreeMap<String, String> params = new TreeMap<>();
            OrderParamUtil.fillOrderParams(payOrder, nativeOrder, "google_play_WAP", params);
            request.params = params;
            request.secure = PayManager.getInstance().isDebugMode();
            // The request runs with the activity and the order path, and its result arrives in the
            // callback above.
            new GooglePlayOrderRequest(activity, request, path).execute();
        }
    }

    /**
     * 发送支付请求.
     * 调用 BillingClient的方法, 启动Google Play 进行支付.
     */
    @Override
    public void paySimple(@Nullable PayTask.SimplePayTask task) {
        // check the context is error?
        if (orderState != null) {

            // Three preconditions are checked in order, each failing with code 6 to the listener
            // and onFailure to the task: a stored order reply, a non-null activity, and an
            // activity that is a ComponentActivity.
            OrderGooglePlayResponse orderGooglePlayResponse = orderState.order;
            if (orderGooglePlayResponse == null) {
                PayListener listener =
                        (orderState.listener != null) ? orderState.listener : null;
                if (listener != null) {
                    listener.onError(
                            new PayError(6, "GPlayServiceImpl. err orderResponse is null.")
                    );
                }

                if (task != null) {
                    task.onFailure("GPlayServiceImpl. err orderResponse is null");
                }
            } else if (orderState.activity == null) {
                PayListener listener =
                    (orderState.listener != null) ? orderState.listener : null;
                if (listener != null) {
                    listener.onError(
                            new PayError(6, "GPlayServiceImpl. err mActivity is null.")
                    );
                }

                if (task != null) {
                    task.onFailure("GPlayServiceImpl. err mActivity is null.");
                }
            } else if (!(orderState.activity instanceof ComponentActivity)) {
                PayListener listener =
                    (orderState.listener != null) ? orderState.listener : null;
                if (listener != null) {
                    listener.onError(
                            new PayError(6, "GPlayServiceImpl. err mActivity is not ComponentActivity.")
                    );
                }

                if (task != null) {
                    task.onFailure("GPlayServiceImpl. err mActivity is not ComponentActivity.");
                }
            } else {

                GooglePlayService.Lock lock = GooglePlayService.LOCK;
                Map services = GooglePlayService.services;

                // The GooglePlayService for this order is looked up by the reply's mOrderId and
                // kept on the state. A missing entry skips payment, and the task fails with
                // "googlePlayService is null".
                orderState.payManager = (GooglePlayService) services.get(orderGooglePlayResponse.getMOrderId());

                int googlePlayServiceSize = GooglePlayService.services.size();

                Logger.LogTag logTag = GooglePlayService.logger;

                Logger.debug(logTag, "Map size: " + googlePlayServiceSize);
                StringBuilder builder = new StringBuilder();
                builder.append("get googlePlayService: ");
                builder.append(orderState.payManager);
                builder.append(" mOrderId: ");
                OrderGooglePlayResponse orderGooglePlayResponse1 = orderState.order;
                builder.append(orderGooglePlayResponse1 != null ? orderGooglePlayResponse1.getMOrderId() : null);
                Logger.debug(logTag, builder.toString());

                if (orderState.payManager != null) {

                    OrderGooglePlayResponse orderReps = orderState.order;

                    GooglePlayService googlePlayService = orderState.payManager;

                    Activity nowActivity = orderState.activity;

                    PayListener payListener = orderState.listener;

                    Logger.debug(logTag, "start GPlay.");
                    // Callback data left in the file cache under pay_callback_data is resent to
                    // the server before the new purchase starts, and the current service handles
                    // the result. If parsing fails, the error is logged and the purchase still
                    // proceeds.
                    String callbackData = FileCache.getInstance(PaySdk.getApplication()).get("pay_callback_data");
                    if (!TextUtils.isEmpty(callbackData)) {
                        Logger.debug(logTag, "cache have callback data and send again.");
                        try {
                            PayCallbackData data = JsonUtils.gson.fromJson(callbackData, PayCallbackData.class);
                            String mid = data.getMid();
                            String orderId = data.getOrderId();
                            Map<String, String> mapData = data.getMapData();
                            Logger.debug(logTag, "send transaction param to server.");
                            SendTranParamRequest.create(PaySdk.getApplication(), mid, orderId, mapData,
                                    new OrderCallback(googlePlayService, mid, orderId, mapData)).execute();
                        } catch (Exception e) {
                            Logger.debug(GooglePlayService.logger, "callback of cache parse failed.");
                            e.printStackTrace();
                        }
                    }
                    // The service now points at this order and listener, which consume callbacks
                    // read. This must happen before the dialog or the billing flow starts.
                    googlePlayService.payListener = payListener;
                    googlePlayService.orderResponse = orderReps;
                    Logger.debug(GooglePlayService.logger, "check the unfinished order that not consume.");

                    // look for a purchase of the same product that was never consumed
                    BillingClient billingClient = googlePlayService.billingClient;
                    Purchase.PurchasesResult purchasesResult;
                    if (billingClient != null) {
                        // queryPurchases("inapp") returns the one-time products the user currently
                        // owns; a purchase still listed here has not been consumed.
                        purchasesResult = billingClient.queryPurchases("inapp");
                    } else {
                        purchasesResult = null;
                    }
                    List<Purchase> purchases;
                    Purchase unfinishedPurchase;
                    if (purchasesResult != null && (purchases = purchasesResult.getPurchasesList()) != null) {
                        unfinishedPurchase = null;
                        // Only the first sku of each purchase is compared with the order's product
                        // id; when several purchases match, the last one in the list wins.
                        for (Purchase item : purchases) {
                            if (Objects.equals(item.getSkus().get(0), orderReps.getProductId())) {
                                unfinishedPurchase = item;
                            }
                        }
                    } else {
                        unfinishedPurchase = null;
                    }

                    // Play does not sell a one-time product the user still owns. So when a match
                    // exists, UnfinishedOrderDialog is shown with that purchase and order instead
                    // of the billing flow.
                    if (unfinishedPurchase != null) {
                        Logger.debug(GooglePlayService.logger, "show not finish order dialog.");
                        UnfinishedOrderDialog.create(nowActivity,
                                new UnfinishedOrderListener(googlePlayService, unfinishedPurchase, orderReps, nowActivity)).show();
                    } else {
                        /**
                         * 调起Google支付界面 ...
                         */
                        googlePlayService.launchBillingFlow(orderReps, nowActivity);
                    }
                } else if (task != null) {
                    task.onFailure("GPlayServiceImpl. err googlePlayService is null!");
                }

                // onRequestFinish runs once all three preconditions have passed, whether or not
                // the service was found.
                if (task != null) task.onRequestFinish();
            }

            // The transaction event is reported whenever orderState exists and both payOrder and
            // response are set, even when a precondition above failed.
            if ((payOrder != null) && (response != null)) {
                EventTracker.Reporter reporter = EventTracker.reporter;
                PayReportUtil.PayTypeInfo nativeOrder = PayReportUtil.PayTypeInfo.from(task);
                String typeName = "";
                String name;
                String code;
                String level;
                // Without type info, the name, code and level fall back to empty strings; with it,
                // level is the numeric level as text.
                if (nativeOrder != null) {
                    typeName = nativeOrder.getTypeName();
                    name = nativeOrder.orderName;
                    code = nativeOrder.orderCode;
                    level = String.valueOf(nativeOrder.level);
                } else {
                    level = "";
                    name = "";
                    code = "";
                }
                PaymentOption option = null;
                String payType;
                // The option and pay type come from the task, and payOrder.getPayType turns them
                // into the pay_channel value; with no task both are null.
                if (task != null) {
                    option = task.paymentOption;
                    payType = task.payType;
                } else {
                    payType = null;
                }
                AnalyticsReporter.getInstance()
                        .reportEvent(activity, "pay_order_transaction", payOrder.getUid(), "game_pay_mid", payOrder.getMid(),
                                "m_order_id", payOrder.getmOrderId(), "order_id", response.getOrderId(), "uid",
                                payOrder.getUid(), "pay_channel", payOrder.getPayType(option, payType), "pay_sdk_anm",
                                "pay_sdk", "pay_type_name", typeName, "pay_order_name", name, "pay_order_code", code,
                                "pay_order_level", level);
            }
        } else {
            // With no state from an accepted reply the order fails with code 6, and the task gets
            // no callback.
            reportError(6,
                    "PayGooglePlayOrder the PayImpl obj is null");
        }
    }

    @Override
    public void payWeb(@Nullable PayTask.WebPayTask task) {
        // Google Play handles only simple pay; web, UPI, card and option requests each fail with
        // code 6.
        reportError(6,
                "PayOrderImpl the GooglePlay not support webPay");
    }

    @Override
    public void payUpi(@Nullable PayTask.UpiPayTask task) {
        reportError(6,
                "PayOrderImpl the GooglePlay not support upi");
    }

    @Override
    public void payCard(@Nullable PayTask.CardPayTask task) {
        reportError(6,
                "PayOrderImpl the GooglePlay not support card");
    }

    @Override
    public void payOption(@Nullable PayTask.OptionPayTask task) {
        reportError(6,
                "PayOrderImpl the GooglePlay not support option");
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    }
}
