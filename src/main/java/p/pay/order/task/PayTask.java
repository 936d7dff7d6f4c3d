/*
 * Defines pay tasks for five kinds of payment, each driven through two phases. start or submit
 * stores the callback and fires onStart. It then finds the pending PaySession for the order id,
 * records the payment option on PayManager and hands the task to the session's pay method; with no
 * session the task fails at once. onFinish, when called, forwards to the callback and then runs
 * execute. execute looks the session up again, validates the order through its PayOrderHandler and
 * dispatches to the PayTypeHandler method for that kind. Failures are logged and forwarded to the
 * outer callback as text.
 */
package p.pay.order.task;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.just.agentweb.AgentWeb;
import com.brilebex.paysdk.pay.model.PaymentOption;

import pay.manager.PayManager;
import app.pay.core.PaySession;
import app.core.Logger;
import p.pay.order.PayOrderHandler;
import p.pay.order.PayTaskCallback;
import pay.util.PayReportUtil;

/**
 * pay task
 */
public abstract class PayTask extends PayTaskCallback {

    /**
     * Every subclass logs under the same "PayTask" label, so messages from different task kinds
     * are told apart only by their text.
     */
    public final Logger.LogTag tag = new Logger.LogTag("PayTask");

    /**
     * Set by the constructors, except the no-arg UPI, card and option ones, and passed with
     * payType to the order when prepareOrder picks a pay type.
     */
    public PaymentOption paymentOption;
    /**
     * Null for card, simple and web tasks and for no-arg constructors, which leaves the choice to
     * the order or to PayOptionLogic.resolvePayType.
     */
    public String payType;
    /**
     * Replaced on every start; submit passes null here, so the forwarding hooks then only log.
     */
    public PayTaskCallback callback;
    /**
     * Stored only after super.start has returned, and required to be non-empty by execute.
     */
    public String orderId;

    public static class UpiPayTask extends PayTask {

        /**
         * Kept on the task for other code; nothing here reads it.
         */
        public PayReportUtil.PayTypeInfo.CardSaveMode payExtra;

        /**
         * pay with a upi option
         *
         * @param upiPayType   the upi pay type
         * @param cardSaveMode the card data mode
         */
        public UpiPayTask(String upiPayType,
                          PayReportUtil.PayTypeInfo.CardSaveMode cardSaveMode) {
            this.payType = upiPayType;
            this.payExtra = cardSaveMode;
            this.paymentOption = PaymentOption.UPI;
        }

        /**
         * Leaves paymentOption and payType null, yet start still records UPI as the option on
         * PayManager.
         */
        public UpiPayTask() {
        }

        @Override
        public void start(String orderId, PayTaskCallback callback, LifecycleOwner lifecycleOwner) {
            // super.start runs first, so the callback's onStart fires before orderId is stored and
            // even when no pending session exists.
            super.start(orderId, callback, lifecycleOwner);
            this.orderId = orderId;
            PaySession payManager = PayManager.findPendingPay(orderId);
            if (payManager != null) {
                // The option is recorded before the session receives the task.
                PayManager.getInstance().setPaymentOption(this.orderId, PaymentOption.UPI);
                payManager.pay(this);
            } else {
                // On this path execute is never reached; the failure is only logged and forwarded.
                onFailure("upi task payService is null");
            }
        }

        /**
         * The session is looked up again because it may have been removed since start.
         */
        @Override
        public void execute() {
            if (TextUtils.isEmpty(orderId)) {
                onFailure("upi task orderId is null");
                return;
            }
            PaySession payManager = PayManager.findPendingPay(orderId);
            if (payManager == null) {
                onFailure("upi task payService is null");
                return;
            }
            PayOrderHandler impl = payManager.session;
            if (impl == null) {
                // A missing handler or order ends execute silently, with no failure sent to the
                // callback.
                return;
            }

            if (impl.order == null) {
                return;
            }

            // true means prepareOrder has already aborted and reported, so nothing more is sent
            // here.
            if (impl.prepareOrder(this)) {
                return;
            }

            // The phone check runs only after the pay type is settled, and its abort also reports
            // on its own.
            if (impl.checkPhoneRequired()) {
                return;
            }

            PayTypeHandler payTypeOrderImpl = impl.payTypeHandler;
            if (payTypeOrderImpl == null) {
                // abort reports code 6 and calls back into this task's onFailure through the
                // handler's task field, if it is set.
                impl.abort("PayOrderImpl the mPayOrderImpl obj is null");
                return;
            }

            // The handler then owns the rest of the payment and reports the outcome through its
            // PayListener.
            payTypeOrderImpl.payUpi(this);

        }
    }

    public static class CardPayTask extends PayTask {

        /**
         * Never assigned here, so it stays null.
         */
        public String cardInfo = null;

        /**
         * pay with a card
         *
         */
        public CardPayTask(String cardNumber, String password, String cardType,
                           String exp, String postCode) {
            // Only the option is set; payType stays null.
            this.paymentOption = PaymentOption.CARD;
        }

        public CardPayTask() {
        }

        @Override
        public void start(String orderId, PayTaskCallback callback, LifecycleOwner lifecycleOwner) {
            super.start(orderId, callback, lifecycleOwner);
            this.orderId = orderId;
            PaySession payManager = PayManager.findPendingPay(orderId);
            if (payManager != null) {
                PayManager.getInstance().setPaymentOption(orderId, PaymentOption.CARD);
                payManager.pay(this);
            } else {
                // Same failure path as the UPI task, with a card-specific message.
                onFailure("card task payService is null");
            }
        }

        /**
         * Runs the same guard sequence as UpiPayTask.execute and ends in payCard.
         */
        @Override
        public void execute() {
            if (TextUtils.isEmpty(orderId)) {
                onFailure("card task orderId is null");
                return;
            }
            PaySession payManager = PayManager.findPendingPay(orderId);
            if (payManager == null) {
                onFailure("card task payService is null");
                return;
            }
            PayOrderHandler impl = payManager.session;
            if (impl == null) {
                return;
            }

            if (impl.order == null) {
                return;
            }

            if (impl.prepareOrder(this)) {
                return;
            }

            if (impl.checkPhoneRequired()) {
                return;
            }

            PayTypeHandler payTypeOrderImpl = impl.payTypeHandler;
            if (payTypeOrderImpl == null) {
                impl.abort("PayOrderImpl the mPayTypeOrderImpl obj is null");
                return;
            }

            payTypeOrderImpl.payCard(this);

        }
    }

    /**
     * The only task kind whose payment option comes from the caller instead of being fixed.
     */
    public static class OptionPayTask extends PayTask {

        public String optionName;
        public PayReportUtil.PayTypeInfo.CardSaveMode optionExtra;
        public String optionDetail = null;

        /**
         * pay with a pay option
         *
         * @param optionName    the pay option name
         * @param payType       the pay type
         * @param paymentOption the pay option
         * @param cardSaveMode  the card data mode
         * @param optionDetail  the pay option detail
         */
        public OptionPayTask(String optionName, String payType,
                             PaymentOption paymentOption,
                             PayReportUtil.PayTypeInfo.CardSaveMode cardSaveMode,
                             String optionDetail) {
            this.optionName = optionName;
            this.payType = payType;
            this.paymentOption = paymentOption;
            this.optionExtra = cardSaveMode;
            this.optionDetail = optionDetail;
        }

        public OptionPayTask() {
        }

        @Override
        public void start(String orderId, PayTaskCallback callback, LifecycleOwner lifecycleOwner) {
            super.start(orderId, callback, lifecycleOwner);
            this.orderId = orderId;
            PaySession payManager = PayManager.findPendingPay(orderId);
            if (payManager != null) {
                // Records whatever option was given, which is null after the no-arg constructor.
                PayManager.getInstance().setPaymentOption(orderId, paymentOption);
                payManager.pay(this);
            } else {
                onFailure("option task payService is null");
            }
        }

        @Override
        public void execute() {
            if (TextUtils.isEmpty(orderId)) {
                onFailure("option task orderId is null");
                return;
            }
            PaySession payManager = PayManager.findPendingPay(orderId);
            if (payManager == null) {
                onFailure("option task payService is null");
                return;
            }
            PayOrderHandler impl = payManager.session;
            if (impl == null) {
                return;
            }

            if (impl.order == null) {
                return;
            }

            if (impl.prepareOrder(this)) {
                return;
            }

            if (impl.checkPhoneRequired()) {
                return;
            }

            PayTypeHandler payTypeOrderImpl = impl.payTypeHandler;
            if (payTypeOrderImpl == null) {
                impl.abort("PayOrderImpl the mPayTypeOrderImpl obj is null");
                return;
            }

            // The handler receives optionName, optionExtra and optionDetail through the task.
            payTypeOrderImpl.payOption(this);

        }
    }

    public static class SimplePayTask extends PayTask {

        /**
         * simple pay
         */
        public SimplePayTask() {
            this.paymentOption = PaymentOption.SimplePay;
        }

        /**
         * Passes a null callback and lifecycle owner, so no outer callback is kept and no
         * lifecycle observer is added.
         */
        public void submit(String orderId) {
            super.start(orderId, null, null);
            this.orderId = orderId;
            PaySession payManager = PayManager.findPendingPay(orderId);
            if (payManager != null) {
                PayManager.getInstance().setPaymentOption(this.orderId, PaymentOption.SimplePay);
                payManager.pay(this);
            } else {
                onFailure("simple task payService is null");
            }
        }

        /**
         * Same guard sequence as the other tasks, ending in paySimple.
         */
        @Override
        public void execute() {
            if (TextUtils.isEmpty(orderId)) {
                onFailure("simple task orderId is null");
                return;
            }
            PaySession payManager = PayManager.findPendingPay(orderId);
            if (payManager == null) {
                onFailure("simple task payService is null");
                return;
            }
            PayOrderHandler impl = payManager.session;
            if (impl == null) {
                return;
            }

            if (impl.order == null) {
                return;
            }

            if (impl.prepareOrder(this)) {
                return;
            }

            if (impl.checkPhoneRequired()) {
                return;
            }

            PayTypeHandler payTypeOrderImpl = impl.payTypeHandler;
            if (payTypeOrderImpl == null) {
                impl.abort("PayOrderImpl the mPayOrderImpl obj is null");
                return;
            }

            payTypeOrderImpl.paySimple(this);
        }
    }

    public static class WebPayTask extends PayTask {

        /**
         * pay by webPay
         */
        public WebPayTask(AgentWeb.PreAgentWeb preAgentWeb) {
            // Only the payment option is set on the task.
            this.paymentOption = PaymentOption.WebPay;
        }

        /**
         * Like SimplePayTask.submit, it drops any earlier callback by passing null.
         */
        public void submit(String orderId) {
            super.start(orderId, null, null);
            this.orderId = orderId;
            PaySession payManager = PayManager.findPendingPay(orderId);
            if (payManager != null) {
                PayManager.getInstance().setPaymentOption(this.orderId, PaymentOption.WebPay);
                payManager.pay(this);
            } else {
                onFailure("webPay task payService is null");
            }
        }

        @Override
        public void execute() {
            if (TextUtils.isEmpty(orderId)) {
                onFailure("webPay task orderId is null");
                return;
            }
            PaySession payManager = PayManager.findPendingPay(orderId);
            if (payManager == null) {
                onFailure("webPay task payService is null");
                return;
            }
            PayOrderHandler impl = payManager.session;
            if (impl == null) {
                return;
            }

            if (impl.order == null) {
                return;
            }

            if (impl.prepareOrder(this)) {
                return;
            }

            if (impl.checkPhoneRequired()) {
                return;
            }

            PayTypeHandler payTypeOrderImpl = impl.payTypeHandler;
            if (payTypeOrderImpl == null) {
                impl.abort("PayOrderImpl the mPayOrderImpl obj is null");
                return;
            }

            // The web handler receives only this task, with no view data attached to it.
            payTypeOrderImpl.payWeb(this);
        }

    }

    /**
     * Subclasses call this first so the callback is stored and onStart fires before they look up
     * the session.
     */
    @androidx.annotation.CallSuper
    public void start(String orderId, PayTaskCallback callback, LifecycleOwner lifecycleOwner) {
        this.callback = callback;

        if (lifecycleOwner != null) {
            // The observer only removes itself on the first onResume. Lifecycle brings a new
            // observer up to the current state, so an owner that is already resumed removes it
            // right away.
            lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {

                @Override
                public void onResume(@NonNull LifecycleOwner owner) {
                    lifecycleOwner.getLifecycle().removeObserver(this);
                }

            });
        }

        // Called after the callback is stored, so the new callback receives onStart.
        onStart();
    }

    public abstract void execute();

    @Override
    @androidx.annotation.CallSuper
    public void onStart() {
        // Logs whether a callback is present, so a null callback can be seen in the log.
        Logger.debug(tag, "onStart " + (callback != null));
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    @androidx.annotation.CallSuper
    public void onFailure(String errorDetail) {
        // Logged at error level even when no callback receives it.
        Logger.error(tag, "onError :" + errorDetail + ", " + (callback != null));
        if (callback != null) {
            callback.onFailure(errorDetail);
        }
    }

    @Override
    @androidx.annotation.CallSuper
    public void onFinish() {
        // The callback's onFinish runs before execute, so it sees the finish before any validation
        // or dispatch.
        Logger.debug(tag, "onPayOrderFinish " + (callback != null));
        if (callback != null) {
            callback.onFinish();
        }
        // execute runs whether or not a callback is set.
        execute();
    }


    @Override
    public void onRequestFinish() {
        Logger.info(tag, "onRequestFinish " + (callback != null));
        if (callback != null) {
            // onRequestFinish and onSuccess both reach the callback only when one is set; this
            // hook does not call execute.
            callback.onRequestFinish();
            callback.onSuccess();
        }
    }
}
