/*
 * Registers Google Play billing as a payment provider named google_play_WAP that offers only the
 * simple-pay option. The host can ask isEnabled whether the billing library is present and
 * isEligible which option applies. createPaymentView returns a GooglePlayPayOrder bound to the
 * caller's activity and listener, and startPayment opens SimplePayActivity with the order and
 * request code.
 */
package app.gpay.billing;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.brilebex.paysdk.pay.model.PayOrder;
import com.brilebex.paysdk.pay.model.PaymentOption;
import com.brilebex.paysdk.pay.mvp.simple.SimplePayActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.payment.PaymentProvider;
import p.pay.order.PayListener;
import p.pay.order.task.PayTypeHandler;
import pay.util.PayCallback;

public final class GooglePlayChannel implements PaymentProvider {

    @Nullable
    @Override
    public String getId() {
        return null;
    }

    @NotNull
    @Override
    public String getName() {
        // GooglePlayPayOrder and GooglePlayConsumeListener also write this same google_play_WAP
        // string into orders and analytics events, so changing it here alone splits the channel
        // name.
        return "google_play_WAP";
    }

    @Nullable
    @Override
    public String getTitle() {
        return null;
    }

    @Nullable
    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * 检验是否集成了 支付库 ..
     */
    @Override
    public boolean isEnabled() {
        try {
            // The class is looked up by name through reflection, so the check works without
            // linking to it. A ClassNotFoundException means the Play Billing library was not
            // packaged, and the provider then reports itself disabled.
            Class.forName("com.android.billingclient.api.BillingClient");
        } catch (ClassNotFoundException e) {
            return false;
        }
        return true;
    }

    @NotNull
    @Override
    public PayTypeHandler createPaymentView(@Nullable Activity activity,
                                                             @Nullable PayListener payListener) {
        return new GooglePlayPayOrder(activity, payListener);
    }

    @Override
    public void initialize(@Nullable Application application) {

    }

    @Override
    public boolean supportsOption(@Nullable PaymentOption paymentOption,
                                  @Nullable String payType) {
        return false;
    }

    /**
     *  google_play 仅支持 simplePay
     */
    @Override
    public boolean isEligible(@Nullable PaymentOption paymentOption) {
        return paymentOption == PaymentOption.SimplePay;
    }

    @Override
    public void launchPayment(@Nullable Context context, @Nullable PaymentOption paymentOption,
                              @Nullable String payType, @Nullable PayCallback payCallback) {
        // No payment screen is opened here; the callback is told at once that the step finished.
        payCallback.onFinished();
    }

    @Override
    public void startPayment(@Nullable Activity activity,
                             @Nullable PayOrder payOrder,
                             int requestCode) {
        SimplePayActivity.start(activity, payOrder, requestCode);
    }

    @Nullable
    @Override
    public String[] getRequiredPermissions(@Nullable Context context) {
        return null;
    }
}
