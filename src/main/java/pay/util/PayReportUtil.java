/*
 * Turns payment-flow moments into analytics events: each report method checks its inputs, reads
 * ids and order fields from a PayOrder (passed in or fetched from PayManager by order id), and
 * hands an event name plus key/value strings to the AnalyticsReporter singleton. PayTypeInfo.from
 * turns a PayTask into payment-method details that the order-level methods flatten into
 * pay_type_name and pay_order_* fields, while the task's paymentOption and payType go through
 * payOrder.getPayType to pick pay_channel. Only the native-screen and pay-type methods require the
 * UI thread. Each report method returns silently, or after logging, when a required input is
 * missing.
 */
package pay.util;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilebex.paysdk.pay.model.PayError;
import com.brilebex.paysdk.pay.model.PayOrder;
import com.brilebex.paysdk.pay.model.PaymentOption;
import pay.manager.PayManager;
import app.core.Logger;
import app.analytics2.AnalyticsReporter;
import p.pay.order.task.PayTask;

public class PayReportUtil {

    /**
     * Tag passed to Logger.error when a UI-thread-only report method is called from another
     * thread.
     */
    public static final Logger.LogTag logger = new Logger.LogTag("PayReportUtil");

    /**
     * True only when the calling thread is the main Looper's thread, the Android UI thread; the
     * native-screen and pay-type report methods use it as a gate.
     */
    public static boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * Reports pay_native_launch for the given order. A null order is ignored silently, and a call
     * from any other thread logs an error and drops the event rather than switching threads. The
     * activity itself is passed on without a null check.
     */
    public static void reportNativeLaunch(Activity activity, PayOrder payOrder) {
        if (payOrder == null)
            return;
        if (!isMainThread()) {
            Logger.error(logger, "Err -> Method must be called in UI thread.");
            return;
        }
        String eventName = "pay_native_launch";
        // The channel is a fixed literal here rather than taken from a PayTask, so every
        // native-screen and pay-type event carries the same pay_channel.
        String payChannel = "cashfree_WAP";

        // The uid goes in twice, once as the third argument and again under the "uid" key;
        // everything after it is a key followed by its value.
        AnalyticsReporter.getInstance().reportEvent(activity,
                eventName,
                payOrder.getUid(),
                "game_pay_mid", payOrder.getMid(),
                "m_order_id", payOrder.getmOrderId(),
                "uid", payOrder.getUid(),
                "pay_channel", payChannel,
                "pay_sdk_anm", "pay_sdk");
    }

    /**
     * Same checks and payload as reportNativeLaunch, differing only in the pay_native_back event
     * name.
     */
    public static void reportNativeBack(Activity activity, PayOrder payOrder) {
        if (payOrder == null)
            return;
        if (!isMainThread()) {
            Logger.error(logger, "Err -> Method must be called in UI thread.");
            return;
        }
        String eventName = "pay_native_back";
        String payChannel = "cashfree_WAP";
        AnalyticsReporter.getInstance().reportEvent(activity,
                eventName,
                payOrder.getUid(),
                "game_pay_mid", payOrder.getMid(),
                "m_order_id", payOrder.getmOrderId(),
                "uid", payOrder.getUid(),
                "pay_channel", payChannel,
                "pay_sdk_anm", "pay_sdk");
    }

    /**
     * Reports pay_native_pay_type_show for the method payType. The order is looked up by pOid
     * through PayManager, and the event is dropped when pOid is empty, activity is null, no order
     * is found, or the order lacks a uid or mid.
     */
    public static void reportPayTypeShow(Activity activity, String pOid, PayMethodType payType) {
        if (TextUtils.isEmpty(pOid) || activity == null) {
            return;
        }
        PayOrder payOrder = PayManager.getInstance().getPayOrder(pOid);
        String uid = null, mid = null;
        if (payOrder != null) {
            uid = payOrder.getUid();
            mid = payOrder.getMid();
        }
        // A failed lookup leaves uid and mid null, so this one check covers both a missing order
        // and an order with empty fields.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(mid)) {
            return;
        }
        // The thread check comes after the order lookup, so the PayManager lookup still runs on
        // another thread before the event is dropped.
        if (!isMainThread()) {
            Logger.error(logger, "Err -> Method must be called in UI thread.");
            return;
        }
        String eventName = "pay_native_pay_type_show";
        String payChannel = "cashfree_WAP";
        // pOid itself is sent as m_order_id rather than the order's getmOrderId(), and
        // payType.value supplies pay_type_name, e.g. "upi" for PayMethodType.UPI.
        AnalyticsReporter.getInstance().reportEvent(activity,
                eventName,
                uid,
                "game_pay_mid", mid,
                "m_order_id", pOid,
                "uid", uid,
                "pay_channel", payChannel,
                "pay_sdk_anm", "pay_sdk",
                "pay_type_name", payType.value);
    }

    /**
     * Same lookup, checks and fields as reportPayTypeShow, under the pay_native_pay_type_click
     * event name.
     */
    public static void reportPayTypeClick(Activity activity, String pOid, PayMethodType payType) {
        if (TextUtils.isEmpty(pOid) || activity == null) {
            return;
        }
        PayOrder payOrder = PayManager.getInstance().getPayOrder(pOid);
        String uid = null, mid = null;
        if (payOrder != null) {
            uid = payOrder.getUid();
            mid = payOrder.getMid();
        }
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(mid)) {
            return;
        }
        if (!isMainThread()) {
            Logger.error(logger, "Err -> Method must be called in UI thread.");
            return;
        }
        String eventName = "pay_native_pay_type_click";
        String payChannel = "cashfree_WAP";
        AnalyticsReporter.getInstance().reportEvent(activity,
                eventName,
                uid,
                "game_pay_mid", mid,
                "m_order_id", pOid,
                "uid", uid,
                "pay_channel", payChannel,
                "pay_sdk_anm", "pay_sdk",
                "pay_type_name", payType.value);

    }

    /**
     * Same lookup, checks and fields as reportPayTypeShow, under pay_native_pay_type_back; only
     * the position of the pay_channel pair in the argument list differs.
     */
    public static void reportPayTypeBack(Activity activity, String pOid, PayMethodType payType) {
        if (TextUtils.isEmpty(pOid) || activity == null) {
            return;
        }
        PayOrder payOrder = PayManager.getInstance().getPayOrder(pOid);
        String uid = null, mid = null;
        if (payOrder != null) {
            uid = payOrder.getUid();
            mid = payOrder.getMid();
        }
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(mid)) {
            return;
        }
        if (!isMainThread()) {
            Logger.error(logger, "Err -> Method must be called in UI thread.");
            return;
        }
        String eventName = "pay_native_pay_type_back";
        String payChannel = "cashfree_WAP";
        AnalyticsReporter.getInstance().reportEvent(activity,
                eventName,
                uid,
                "game_pay_mid", mid,
                "m_order_id", pOid,
                "pay_channel", payChannel,
                "uid", uid,
                "pay_sdk_anm", "pay_sdk",
                "pay_type_name", payType.value);

    }

    /**
     * Reports pay_game_btn_click with no order lookup and no thread check. params fills both the
     * uid argument and the "uid" field, so an empty params, an empty mid or a null activity drops
     * the event.
     */
    public static void reportGameButtonClick(Activity activity, String mid, String params) {
        if (TextUtils.isEmpty(mid) || TextUtils.isEmpty(params) || activity == null) {
            return;
        }
        String eventName = "pay_game_btn_click";
        AnalyticsReporter.getInstance().reportEvent(
                activity,
                eventName,
                params,
                "game_pay_mid", mid,
                "uid", params,
                "pay_sdk_anm", "pay_sdk");
    }

    /**
     * Reports pay_game_suc_issued only when mid, params and oid are all non-empty and activity is
     * non-null; as in reportGameButtonClick, params is sent as the uid and oid goes out as
     * m_order_id.
     */
    public static void reportGameSuccessIssued(Activity activity, String mid, String params, String oid) {
        if (TextUtils.isEmpty(mid)
                || TextUtils.isEmpty(params)
                || TextUtils.isEmpty(oid)
                || activity == null) {
            return;
        }
        String eventName = "pay_game_suc_issued";
        AnalyticsReporter.getInstance().reportEvent(
                activity,
                eventName,
                params,
                "game_pay_mid", mid,
                "uid", params,
                "m_order_id", oid,
                "pay_sdk_anm", "pay_sdk"
        );
    }

    /**
     * Immutable description of the payment method behind a report, which the order-level methods
     * flatten into pay_type_name, pay_order_name, pay_order_code and pay_order_level.
     */
    public static class PayTypeInfo {
        public final PayMethodType type;
        public final String orderName;
        public final String orderCode;
        public final CardSaveMode level;

        public PayTypeInfo(PayMethodType type, String orderName, String orderCode, CardSaveMode level) {
            this.type = type;
            this.orderName = orderName;
            this.orderCode = orderCode;
            this.level = level;
        }

        /**
         * A missing type gives "" so pay_type_name never becomes null through this accessor.
         */
        public String getTypeName() {
            return type != null ? type.value : "";
        }

        // Maps a pay task to the report info of its payment method.
        public static PayTypeInfo from(PayTask payTask) {
            // A null task, an OptionPayTask whose option is neither WALLETS nor NET_BANKING, and
            // any other task class all fall through to null, which the report methods turn into
            // empty pay-type fields.
            if (payTask != null) {
                if (payTask instanceof PayTask.CardPayTask) {
                    PayTask.CardPayTask cardPayTask = (PayTask.CardPayTask) payTask;
                    // Card tasks reuse the two shared constants instead of allocating: a non-empty
                    // cardInfo maps to SAVE_CARD, an empty or null one to ADD_CARD.
                    if (!TextUtils.isEmpty(cardPayTask.cardInfo)) {
                        return SAVE_CARD;
                    } else {
                        return ADD_CARD;
                    }
                } else if (payTask instanceof PayTask.UpiPayTask) {
                    PayTask.UpiPayTask task = (PayTask.UpiPayTask) payTask;
                    // The UPI task's payType string becomes the order name and its payExtra the
                    // save level; the order code stays empty.
                    return new UpiInfo(task.payType, task.payExtra);
                } else if (payTask instanceof PayTask.OptionPayTask) {
                    PayTask.OptionPayTask task = (PayTask.OptionPayTask) payTask;
                    // For wallets and net banking, optionName becomes the order name, the task's
                    // payType the order code and optionExtra the save level.
                    if (task.paymentOption == PaymentOption.WALLETS) {
                        return new WalletInfo(task.optionName, task.payType, task.optionExtra);
                    } else if (task.paymentOption == PaymentOption.NET_BANKING) {
                        return new NetBankingInfo(task.optionName, task.payType, task.optionExtra);
                    }
                } else if (payTask instanceof PayTask.SimplePayTask) {
                    return new SimplePayInfo();
                } else if (payTask instanceof PayTask.WebPayTask) {
                    return new WebPayInfo();
                }
            }
            return null;
        }

        /**
         * Shared instances returned by from for card tasks; both carry level SAVED and an empty
         * order code, so String.valueOf(level) reports "2" for either.
         */
        public static final PayTypeInfo ADD_CARD = new PayTypeInfo(PayMethodType.ADD_CARD_TYPE, "add_card", "", CardSaveMode.SAVED);
        public static final PayTypeInfo SAVE_CARD = new PayTypeInfo(PayMethodType.SAVE_CARD_TYPE, "save_card", "", CardSaveMode.SAVED);

        /**
         * Web-pay info with empty name and code and level ONE_TIME, so pay_order_level reports
         * "1".
         */
        public static class WebPayInfo extends PayTypeInfo {
            public WebPayInfo() {
                super(PayMethodType.WEB_PAY, "", "", CardSaveMode.ONE_TIME);
            }

        }

        /**
         * Built the same way as WebPayInfo but tagged SIMPLE_PAY, so its pay_type_name is
         * "simplePay".
         */
        public static class SimplePayInfo extends PayTypeInfo {

            public SimplePayInfo() {
                super(PayMethodType.SIMPLE_PAY, "", "", CardSaveMode.ONE_TIME);
            }

        }


        /**
         * UPI info always has an empty order code; the name and level come from the caller.
         */
        public static class UpiInfo extends PayTypeInfo {

            public UpiInfo(String orderName, CardSaveMode level) {
                super(PayMethodType.UPI, orderName, "", level);
            }

        }

        /**
         * Wallet info with caller-supplied name, code and level; none of the arguments is checked
         * here.
         */
        public static class WalletInfo extends PayTypeInfo {
            public WalletInfo(String orderName, String orderCode, CardSaveMode level) {
                super(PayMethodType.WALLETS, orderName, orderCode, level);
            }

        }

        /**
         * Net-banking info built like WalletInfo, differing only in the NET_BANKING type.
         */
        public static class NetBankingInfo extends PayTypeInfo {

            public NetBankingInfo(String orderName, String orderCode, CardSaveMode level) {
                super(PayMethodType.NET_BANKING, orderName, orderCode, level);
            }
        }

        /**
         * Numeric save level whose toString prints only the number, which is what the report
         * methods send as pay_order_level: ONE_TIME gives "1", SAVED gives "2", and a null level
         * gives "null" via String.valueOf.
         */
        public static class CardSaveMode {
            /**
             * Not final, so changing it on a shared constant such as SAVED would change the level
             * reported for every info holding that instance.
             */
            public int value;

            public CardSaveMode(int value) {
                this.value = value;
            }

            @NonNull
            @Override
            public String toString() {
                return String.valueOf(value);
            }

            public static final CardSaveMode ONE_TIME = new CardSaveMode(1);
            public static final CardSaveMode SAVED = new CardSaveMode(2);
        }
    }

    /**
     * String tag for a payment method; value is the exact text sent as pay_type_name.
     */
    public static class PayMethodType {
        public final String value;

        public PayMethodType(String value) {
            this.value = value;
        }

        public static final PayMethodType SIMPLE_PAY = new PayMethodType("simplePay");
        public static final PayMethodType ADD_CARD_TYPE = new PayMethodType("add_card");
        public static final PayMethodType SAVE_CARD_TYPE = new PayMethodType("save_card");
        public static final PayMethodType UPI = new PayMethodType("upi");
        public static final PayMethodType WALLETS = new PayMethodType("wallets");
        public static final PayMethodType NET_BANKING = new PayMethodType("net_banking");
        public static final PayMethodType CARD = new PayMethodType("card");
        public static final PayMethodType WEB_PAY = new PayMethodType("webPay");

    }

    /**
     * Reports a caller-named event with the full order payload plus payment-method details. Only a
     * null order or activity drops it, and no thread check is made.
     */
    public static void reportPayEvent(Activity activity, PayOrder payOrder, String eventName, @Nullable PayTypeInfo payTypeInfo, PayTask payTask) {
        if (payOrder == null || activity == null) {
            return;
        }
        // An empty or null phone is sent as "" rather than left out.
        String phone = payOrder.getPhoneNumber();
        if (TextUtils.isEmpty(phone)) {
            phone = "";
        }
        // order_pay_type is read from the order's extra info under that key and stringified; when
        // it is absent, "" is sent.
        Object payOrderInfo = payOrder.getExtInfo("order_pay_type");
        String orderPayType = payOrderInfo != null ? payOrderInfo.toString() : "";

        String pay_type_name = "";
        String order_name = "";
        String order_code = "";
        String order_level = "";
        // Without payTypeInfo all four pay-type fields stay "", so the event still carries every
        // key.
        if (payTypeInfo != null) {
            pay_type_name = payTypeInfo.getTypeName();
            order_name = payTypeInfo.orderName;
            order_code = payTypeInfo.orderCode;
            // String.valueOf calls the CardSaveMode's toString, e.g. SAVED becomes "2"; a null
            // level becomes "null", not "".
            order_level = String.valueOf(payTypeInfo.level);
        }
        String callbackUrl = payOrder.getCallbackUrl();
        String payChannel = null;
        PaymentOption paymentOption = null;
        // With no task both inputs stay null, and payOrder.getPayType alone decides the channel
        // from those nulls.
        if (payTask != null) {
            paymentOption = payTask.paymentOption;
            payChannel = payTask.payType;
        }
        // The reported channel is whatever getPayType returns for the task's option and pay type;
        // the task values are not sent directly.
        payChannel = payOrder.getPayType(paymentOption, payChannel);

        AnalyticsReporter.getInstance().reportEvent(activity,
                eventName,
                payOrder.getUid(),
                "game_pay_mid", payOrder.getMid(),
                "m_order_id", payOrder.getmOrderId(),
                "uid", payOrder.getUid(),
                "amount", payOrder.getPayAmount(),
                "unit", payOrder.getUnit(),
                "phone", phone,
                "callback_url", callbackUrl,
                "pay_channel", payChannel,
                "order_name", payOrder.getOrderName(),
                "checksum", payOrder.getChecksum(),
                "pay_sdk_anm", "pay_sdk",
                "pay_type_name", pay_type_name,
                "pay_order_name", order_name,
                "pay_order_code", order_code,
                "pay_order_level", order_level,
                "order_pay_type", orderPayType
        );
    }

    /**
     * Reports pay_order_fail with order ids, channel and pay-type fields but no amount, phone or
     * callback URL. A null payError sends empty err_code and msg instead of dropping the event.
     */
    public static void reportPayFail(Activity activity, PayOrder payOrder, PayError payError, @Nullable PayTypeInfo payTypeInfo, PayTask payTask) {
        if (payOrder == null || activity == null) {
            return;
        }

        String pay_type_name = "";
        String order_name = "";
        String order_code = "";
        String order_level = "";
        if (payTypeInfo != null) {
            pay_type_name = payTypeInfo.getTypeName();
            order_name = payTypeInfo.orderName;
            order_code = payTypeInfo.orderCode;
            order_level = String.valueOf(payTypeInfo.level);
        }
        String payChannel = null;
        PaymentOption paymentOption = null;
        if (payTask != null) {
            paymentOption = payTask.paymentOption;
            payChannel = payTask.payType;
        }
        payChannel = payOrder.getPayType(paymentOption, payChannel);

        AnalyticsReporter.getInstance().reportEvent(activity,
                "pay_order_fail",
                payOrder.getUid(),
                "game_pay_mid", payOrder.getMid(),
                "m_order_id", payOrder.getmOrderId(),
                "uid", payOrder.getUid(),
                "pay_channel", payChannel,
                "err_code", payError != null ? String.valueOf(payError.getCode()) : "",
                "msg", payError != null ? payError.getMsg() : "",
                "pay_sdk_anm", "pay_sdk",
                "pay_type_name", pay_type_name,
                "pay_order_name", order_name,
                "pay_order_code", order_code,
                "pay_order_level", order_level
        );

    }

    /**
     * Reports pay_order with the same payload as reportPayEvent plus the order's channel_id.
     */
    public static void reportPayOrder(Activity activity, PayOrder payOrder, @Nullable PayTypeInfo payTypeInfo, PayTask payTask) {
        if (payOrder == null || activity == null) {
            return;
        }
        String phone = payOrder.getPhoneNumber();
        if (TextUtils.isEmpty(phone)) {
            phone = "";
        }
        Object payOrderInfo = payOrder.getExtInfo("order_pay_type");
        String orderPayType = payOrderInfo != null ? payOrderInfo.toString() : "";

        String pay_type_name = "";
        String order_name = "";
        String order_code = "";
        String order_level = "";
        if (payTypeInfo != null) {
            pay_type_name = payTypeInfo.getTypeName();
            order_name = payTypeInfo.orderName;
            order_code = payTypeInfo.orderCode;
            order_level = String.valueOf(payTypeInfo.level);
        }
        String callbackUrl = payOrder.getCallbackUrl();
        String payChannel = null;
        PaymentOption paymentOption = null;
        if (payTask != null) {
            paymentOption = payTask.paymentOption;
            payChannel = payTask.payType;
        }
        payChannel = payOrder.getPayType(paymentOption, payChannel);

        AnalyticsReporter.getInstance().reportEvent(activity,
                "pay_order",
                payOrder.getUid(),
                "game_pay_mid", payOrder.getMid(),
                "m_order_id", payOrder.getmOrderId(),
                "uid", payOrder.getUid(),
                "amount", payOrder.getPayAmount(),
                "unit", payOrder.getUnit(),
                "phone", phone,
                "callback_url", callbackUrl,
                "pay_channel", payChannel,
                "channel_id", payOrder.getChannelId(),
                "order_name", payOrder.getOrderName(),
                "checksum", payOrder.getChecksum(),
                "pay_sdk_anm", "pay_sdk",
                "pay_type_name", pay_type_name,
                "pay_order_name", order_name,
                "pay_order_code", order_code,
                "pay_order_level", order_level,
                "order_pay_type", orderPayType
        );
    }

    /**
     * Reports pay_web_error with the reportPayEvent payload plus errCode and msg, which are sent
     * as given with no empty checks.
     */
    public static void reportWebError(Activity activity, PayOrder payOrder, String errCode, String msg, @Nullable PayTypeInfo payTypeInfo, PayTask payTask) {
        if (payOrder == null || activity == null) {
            return;
        }
        String phone = payOrder.getPhoneNumber();
        if (TextUtils.isEmpty(phone)) {
            phone = "";
        }
        Object payOrderInfo = payOrder.getExtInfo("order_pay_type");
        String orderPayType = payOrderInfo != null ? payOrderInfo.toString() : "";

        String pay_type_name = "";
        String order_name = "";
        String order_code = "";
        String order_level = "";
        if (payTypeInfo != null) {
            pay_type_name = payTypeInfo.getTypeName();
            order_name = payTypeInfo.orderName;
            order_code = payTypeInfo.orderCode;
            order_level = String.valueOf(payTypeInfo.level);
        }
        String callbackUrl = payOrder.getCallbackUrl();
        String payChannel = null;
        PaymentOption paymentOption = null;
        if (payTask != null) {
            paymentOption = payTask.paymentOption;
            payChannel = payTask.payType;
        }
        payChannel = payOrder.getPayType(paymentOption, payChannel);

        AnalyticsReporter.getInstance().reportEvent(activity,
                "pay_web_error",
                payOrder.getUid(),
                "game_pay_mid", payOrder.getMid(),
                "m_order_id", payOrder.getmOrderId(),
                "uid", payOrder.getUid(),
                "amount", payOrder.getPayAmount(),
                "unit", payOrder.getUnit(),
                "phone", phone,
                "callback_url", callbackUrl,
                "pay_channel", payChannel,
                "order_name", payOrder.getOrderName(),
                "checksum", payOrder.getChecksum(),
                "pay_sdk_anm", "pay_sdk",
                "pay_type_name", pay_type_name,
                "pay_order_name", order_name,
                "pay_order_code", order_code,
                "pay_order_level", order_level,
                "order_pay_type", orderPayType,
                "err_code", errCode,
                "msg", msg
        );
    }

    /**
     * Reports pay_order_transaction_result. The int result is sent as its decimal string, e.g. 1
     * becomes "1", alongside the amount and the payError code and message, both of which become ""
     * when payError is null.
     */
    public static void reportPayResult(Activity activity, PayOrder payOrder, int result, PayError payError, @Nullable PayTypeInfo payTypeInfo, PayTask payTask) {
        if (payOrder == null || activity == null) {
            return;
        }
        String pay_type_name = "";
        String order_name = "";
        String order_code = "";
        String order_level = "";
        if (payTypeInfo != null) {
            pay_type_name = payTypeInfo.getTypeName();
            order_name = payTypeInfo.orderName;
            order_code = payTypeInfo.orderCode;
            order_level = String.valueOf(payTypeInfo.level);
        }
        String payChannel = null;
        PaymentOption paymentOption = null;
        if (payTask != null) {
            paymentOption = payTask.paymentOption;
            payChannel = payTask.payType;
        }
        payChannel = payOrder.getPayType(paymentOption, payChannel);

        AnalyticsReporter.getInstance().reportEvent(activity,
                "pay_order_transaction_result",
                payOrder.getUid(),
                "game_pay_mid", payOrder.getMid(),
                "m_order_id", payOrder.getmOrderId(),
                "uid", payOrder.getUid(),
                "pay_channel", payChannel,
                "result", String.valueOf(result),
                "amount", payOrder.getPayAmount(),
                "err_code", payError != null ? String.valueOf(payError.getCode()) : "",
                "msg", payError != null ? payError.getMsg() : "",
                "pay_sdk_anm", "pay_sdk",
                "pay_type_name", pay_type_name,
                "pay_order_name", order_name,
                "pay_order_code", order_code,
                "pay_order_level", order_level
        );
    }

}
