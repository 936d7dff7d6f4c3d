/*
 * Runs a payment from request to result through one process-wide instance. startPay validates the
 * order and, when no version_code value is stored, wipes payment history and the file cache. It
 * then either hands a preselected pay type straight to PayOptionLogic or shows a loading dialog
 * and fetches pay options through PayOptionRequest. savePendingPay keeps the first session, amount
 * and request code per order id in pendingPays. onActivityResult looks that entry up, releases and
 * removes it, checks the request code and the returned order id, and then calls exactly one
 * PayResultListener method. Access to the map synchronizes on the singleton, so instance methods
 * and the static helpers share one lock.
 */
package pay.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.brilebex.paysdk.pay.model.PayError;
import com.brilebex.paysdk.pay.model.PayOrder;
import com.brilebex.paysdk.pay.model.PaymentOption;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;

import pay.core.PayContext;
import app.pay.core.PaySession;
import pay.core.SdkGlobals;
import app.payment.PaymentProvider;
import p.a.b.f.h.request.PayOptionRequest;
import pay.type.PayOptionLogic;
import pay.type.PayOptionResponseHandler;
import app.ui.dialog.LoadingDialog2;
import pay.util.PayHistoryUtil;
import pay.util.PayReportUtil;
import app.core.SingletonHolder;
import app.core.FileCache;
import app.core.Logger;
import app.core.PrefsHelper;

public class PayManager {

    public static final Logger.LogTag logger = new Logger.LogTag("PayServiceNative");

    /**
     * Gates the toasts in showErrorToast; startPay also reads it once and passes that value to
     * PayOptionRequest.
     */
    public boolean debugMode;

    /**
     * Keyed by merchant order id. It is a plain HashMap, so every read and write must sit inside
     * synchronized(this) or synchronized(getInstance()), which use the same monitor.
     */
    public final HashMap<String, PendingPay> pendingPays = new HashMap<>();

    /**
     * Created eagerly; the static helpers lock on this object, so pendingPays must only be used
     * through this instance.
     */
    public static final PayManager instance = new PayManager();

    public static PayManager getInstance() {
        return instance;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * 异步获取支付参数，拉起支付页面
     *
     * @param activity    activity
     * @param payOrder    支付参数
     * @param requestCode 请求码
     */
    public void startPay(Activity activity, final PayOrder payOrder, int requestCode) {
        Logger.info(logger, "startPayTransaction isDebug：" + debugMode);
        if (payOrder != null) {
            Logger.info(logger, "payOrder:" + payOrder.printString());
        }

        // check 一次缓存值
        if (SdkGlobals.cachedValue == null || SdkGlobals.cachedValue.length() == 0) {
            // An empty in-memory value is refilled from preferences; the wipe below runs only
            // while preferences also hold no version_code value.
            SdkGlobals.cachedValue = PrefsHelper.getString2(PaySdk.getApplication(), "version_code", null);
            if (SdkGlobals.cachedValue == null || SdkGlobals.cachedValue.length() == 0) {
                // 未记录版本：清除支付历史和文件缓存
                PayHistoryUtil.clearHistory(PaySdk.getApplication());
                // The budget counters are reset before the files are deleted so the timestamps and
                // total size of 0 match the emptied directory; listFiles returns null for a
                // missing or unreadable directory, hence the null check.
                FileCache.CacheBudget store = FileCache.getInstance(PaySdk.getApplication()).store;
                store.fileTimestamps.clear();
                store.totalSize.set(0L);
                File[] files = store.cacheDir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }

                // 记录当前版本
                PrefsHelper.putValue(PaySdk.getApplication(), "version_code", String.valueOf(22));
            }
        }

        // Checks run in order and stop at the first failure: null order, then empty mid,
        // m_order_id, uid and amount, and only then the country. For example, an order missing
        // both mid and uid reports only the mid message. An invalid order ends the method after
        // the toast, with no listener call.
        boolean invalid = false;
        String errMsg = "";
        if (payOrder == null) {
            invalid = true;
            errMsg = "the PayOrder obj is null.";
            showErrorToast(errMsg);
        } else if (TextUtils.isEmpty(payOrder.getMid())) {
            invalid = true;
            errMsg = "The mid can not be empty.";
            showErrorToast(errMsg);
        } else if (TextUtils.isEmpty(payOrder.getmOrderId())) {
            invalid = true;
            errMsg = "The m_order_id can not be empty.";
            showErrorToast(errMsg);
        } else if (TextUtils.isEmpty(payOrder.getUid())) {
            invalid = true;
            errMsg = "The uid can not be empty.";
            showErrorToast(errMsg);
        } else if (TextUtils.isEmpty(payOrder.getPayAmount())) {
            invalid = true;
            errMsg = "The amount can not be empty.";
            showErrorToast(errMsg);
        } else {
            String country = payOrder.getCountry();
            boolean isSupported = PayOptionLogic.isSupportedCountry(country);
            if (!isSupported) {
                invalid = true;
                errMsg = "The country value is invalid";
                showErrorToast(errMsg);
            }
        }

        if (!invalid) {
            // An environment message is only toasted; the flow still goes on to the option lookup.
            final String envErrMsg = PayOptionLogic.checkPaymentEnvironment();
            if (!TextUtils.isEmpty(envErrMsg)) {
                showErrorToast(envErrMsg);
            }

            // The activity is held through a SoftReference, so PayContext does not keep it
            // strongly reachable.
            SoftReference<Activity> softReference = new SoftReference<>(activity);
            PayContext payContext = new PayContext(this, softReference, payOrder, requestCode);
            PayOptionLogic payOptionLogic = new PayOptionLogic(payOrder, payContext);
            boolean debug = debugMode;
            PayOrder order = payOptionLogic.payOrder;
            PayOptionLogic.PayOptionCallback callback;
            String failMsg;
            // order is read back from the PayOptionLogic, not taken from the argument. When it or
            // its mid is missing, the message goes to the callback's host, and the method simply
            // returns if there is no callback.
            if (order == null) {
                callback = payOptionLogic.callback;
                if (callback == null) {
                    return;
                }
                failMsg = "PayOptionLogic: mPayOrder null";
            } else {
                String mid = order.getMid();
                String country = order.getCountry();
                String selectPayType = order.getSelectPayType();
                // 默认国家
                if (TextUtils.isEmpty(country)) {
                    // An empty country becomes "in" and is written back onto the order, so the
                    // validity check and the request below both use it.
                    country = "in";
                    order.setCountry("in");
                }
                if (!TextUtils.isEmpty(mid)) {
                    if (!TextUtils.isEmpty(selectPayType)) {
                        // The chosen type also travels in the order's ext info under
                        // "order_pay_type".
                        order.putExtInfo("order_pay_type", selectPayType);
                    }
                    // 已指定支付方式且可直接支付时，跳过支付方式查询
                    PaymentProvider provider = PayOptionLogic.findPayChannel(selectPayType);
                    // The direct path needs all three: a provider found for selectPayType, that
                    // provider reporting isAvailable, and the type being valid for the country.
                    // Failing any one falls through to the server query even though a type was
                    // chosen.
                    if ((provider != null && provider.isAvailable())
                            && PayOptionLogic.isPayTypeValid(country, selectPayType)) {
                        payOptionLogic.notifyPayType(selectPayType);
                        return;
                    }
                    // The dialog is shown only when its activity is alive and the dialog is not
                    // already visible; it is then passed with the logic to
                    // PayOptionResponseHandler.
                    LoadingDialog2 loadingDialog = new LoadingDialog2(activity);
                    if (loadingDialog.isActivityAlive()) {
                        Dialog dialog = loadingDialog.dialog;
                        if (dialog != null && !dialog.isShowing()) {
                            loadingDialog.dialog.show();
                        }
                    }
                    // startPay returns right after execute; the option response is handled by
                    // PayOptionResponseHandler using the debug value captured above.
                    PayOptionRequest.create(activity, order, debug,
                            new PayOptionResponseHandler(payOptionLogic, loadingDialog)).execute();
                    return;
                }
                callback = payOptionLogic.callback;
                if (callback == null) {
                    return;
                }
                failMsg = "PayOptionLogic: mid null";
            }
            // callback is cast to PayContext and failMsg goes to its host's showErrorToast, so the
            // message is toasted only in debug mode.
            showError(((PayContext) callback).host, failMsg);
        }
    }

    /**
     * Stored on the shared SingletonHolder instance, replacing any earlier handler; it applies
     * process-wide, not per order.
     */
    public void setActivityHandler(ActivityHandler settings) {
        SingletonHolder.INSTANCE.settings = settings;
    }

    /**
     * Lookup-or-create runs under the lock so concurrent saves for one order id share a single
     * entry. The fields are filled only while payCallback is null, so the first save wins and
     * repeats are ignored until onActivityResult removes the entry. payOrder must be non-null
     * because its amount is read here.
     */
    public void savePendingPay(String orderId, PaySession paySession, PayOrder payOrder, int requestCode) {
        PendingPay pendingPay;
        synchronized (this) {
            pendingPay = pendingPays.get(orderId);
            if (pendingPay == null) {
                pendingPay = new PendingPay();
                pendingPays.put(orderId, pendingPay);
            }
        }

        if (pendingPay.payCallback == null) { //一次支付
            pendingPay.requestCode = requestCode;
            pendingPay.payCallback = paySession;
            pendingPay.payOrder = payOrder;
            pendingPay.amount = payOrder.getPayAmount();
        }
    }

    /**
     * Static bridge used by startPay's failure path to reach a PayManager's toast.
     */
    public static void showError(PayManager payManager, String errMsg) {
        payManager.showErrorToast(errMsg);
    }

    /**
     * 显示错误信息
     *
     * @param errMsg 错误信息
     */
    public final void showErrorToast(String errMsg) {
        // Always logged; the toast also needs a registered Application and debug mode, so with
        // debug off only the log remains.
        Logger.errorAlways(logger, "showErrorToast :" + errMsg);
        if (PaySdk.getApplication() == null) {
            return;
        }
        if (isDebugMode()) {
            Toast.makeText(PaySdk.getApplication(), errMsg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns null when no entry exists for the order id.
     */
    public String getAmount(String orderId) {
        synchronized (this) {
            PendingPay pendingPay = pendingPays.get(orderId);

            return pendingPay != null ? pendingPay.amount : null;
        }
    }

    public PayOrder getPayOrder(String orderId) {
        synchronized (this) {
            PendingPay pendingPay = pendingPays.get(orderId);
            return pendingPay != null ? pendingPay.payOrder : null;
        }
    }

    /**
     * An unknown order id yields PaymentOption.NULL, the same value a new entry starts with.
     */
    public PaymentOption getPaymentOption(String orderId) {
        synchronized (this) {
            PendingPay pendingPay = pendingPays.get(orderId);
            return pendingPay != null ? pendingPay.paymentOption : PaymentOption.NULL;
        }
    }

    /**
     * Ignored when savePendingPay has not created an entry for this order id.
     */
    public void setPaymentOption(String orderId, PaymentOption paymentOption) {
        synchronized (this) {
            PendingPay pendingPay = pendingPays.get(orderId);
            if (pendingPay != null) {
                pendingPay.paymentOption = paymentOption;
            }
        }
    }

    /**
     * Calls made off the main thread are logged and dropped, not reported.
     */
    public void reportPayClick(Activity activity, String orderId, String paymentType) {
        Logger.info(logger, "payBtnClickReport");
        if (!PaySession.isMainThread()) { //必须在主线程中调用
            Logger.error(PaySession.logger, "Err -> Method must be called in UI thread.");
        } else {
            PayReportUtil.reportGameButtonClick(activity, orderId, paymentType);
        }
    }

    /**
     * Same main-thread rule as reportPayClick; amount is passed through unchanged.
     */
    public void reportPaySuccess(Activity activity, String orderId, String paymentType, String amount) {
        Logger.info(logger, "paySucIssuedReport");
        if (!PaySession.isMainThread()) { //必须在主线程中调用
            Logger.error(PaySession.logger, "Err -> Method must be called in UI thread.");
        } else {
            PayReportUtil.reportGameSuccessIssued(activity, orderId, paymentType, amount);
        }
    }

    /**
     * Locks on getInstance(), the same monitor as the synchronized(this) blocks. Returns null for
     * an unknown order id or for an entry saved without a session.
     */
    public static PaySession findPendingPay(String orderId) {
        PendingPay pendingPay;
        synchronized (getInstance()) {
            pendingPay = getInstance().pendingPays.get(orderId);
        }

        return pendingPay != null ? pendingPay.payCallback : null;
    }

    /**
     * 支付结果处理
     *
     * @param orderId     订单号
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回数据
     * @param listener    listener
     */

    public static void onActivityResult(String orderId, int requestCode, final int resultCode, final Intent data, final PayResultListener listener) {

        String retOrderId;
        String errMsg;
        int errCode;
        Logger.info(logger, "onActivityResult orderId:" + orderId + ", requestCode:" + requestCode + ", resultCode:" + resultCode);

        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        PendingPay pendingPay;
        synchronized (getInstance()) {
            // The entry is taken as a snapshot so its request code can still be checked after the
            // entry is removed below.
            pendingPay = getInstance().pendingPays.get(orderId);
        }
        if (pendingPay == null) {
            return;
        }

        // The entry is removed only if it holds a session, and only after release(). Removal
        // happens before the request-code and data checks, so a mismatched result still discards
        // the pending payment.
        PaySession pendingPayCallback = findPendingPay(orderId);
        if (pendingPayCallback != null) {
            // 释放资源
            pendingPayCallback.release();
            // 清除
            synchronized (getInstance()) {
                getInstance().pendingPays.remove(orderId);
            }
        }

        // check requestCode
        int pendRequestCode = pendingPay.requestCode;
        // -1 is PendingPay's unset request code, so a result carrying -1 never matches. The saved
        // code must equal requestCode: saved 100 with returned 100 passes, while returned 101
        // returns without any listener call.
        if (requestCode == -1
                || pendRequestCode != requestCode
                || listener == null
                || data == null) {
            return;
        }

        Bundle extras = data.getExtras();
        if (extras == null) {
            return;
        }
        retOrderId = extras.getString("orderId");
        // A missing orderId in the returned extras also returns without a callback.
        if (TextUtils.isEmpty(retOrderId) || !retOrderId.equals(orderId)) { //orderId 一致
            return;
        }

        // Only 10001, 10004 and 10005 map to error, failure and cancel. Any other code, for
        // example 0 or Activity.RESULT_OK (-1), is reported as success.
        switch (resultCode) {
            case 10001: // 支付错误
                errMsg = extras.getString("errMsg");
                // Bundle.getInt returns 0 when errCode is absent.
                errCode = extras.getInt("errCode");
                listener.onError(retOrderId, new PayError(errCode, errMsg));

                String payError = "PayError:" + errMsg;
                Log.e(logger.name, String.valueOf(payError));
                break;
            case 10004: // 支付失败
                errMsg = extras.getString("errMsg");
                listener.onFailure(retOrderId, errMsg);
                break;
            case 10005: // 支付取消
                listener.onCancel(retOrderId);
                break;
            default:
                listener.onSuccess(retOrderId);
                break;
        }
    }

    /**
     * Pend Pay
     */
    public static class PendingPay {
        /**
         * Copied from the order's pay amount when the entry is first filled.
         */
        public String amount;
        public PaySession payCallback;
        /**
         * -1 means unset; onActivityResult rejects a result whose request code is -1.
         */
        public int requestCode = -1;
        public PayOrder payOrder;
        /**
         * Starts as PaymentOption.NULL, not null, matching what getPaymentOption returns for
         * unknown ids.
         */
        public PaymentOption paymentOption = PaymentOption.NULL;
    }
}
