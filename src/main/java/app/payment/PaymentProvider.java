/*
 * Declares the contract each payment method implements: identity and display strings, availability
 * and enabled flags, setup with the Application, a PayTypeHandler view wired to a PayListener,
 * checks against a PaymentOption, and two ways to begin a payment.
 */
package app.payment;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import com.brilebex.paysdk.pay.model.PayOrder;
import com.brilebex.paysdk.pay.model.PaymentOption;

import pay.util.PayCallback;
import p.pay.order.PayListener;
import p.pay.order.task.PayTypeHandler;

public interface PaymentProvider {
    String getId();

    String getName();

    String getTitle();

    String getDescription();

    boolean isAvailable();

    boolean isEnabled();

    /**
     * Initialize the payment method with app context.
     */
    void initialize(Application application);

    /**
     * Create view to handle payment method details.
     */
    PayTypeHandler createPaymentView(Activity activity, PayListener payListener);

    boolean supportsOption(PaymentOption option, String optionValue);

    boolean isEligible(PaymentOption option);

    /**
     * Unlike startPayment, this takes any Context and an order id, and gets its outcome through
     * payCallback instead of a request code.
     */
    void launchPayment(Context context, PaymentOption option, String orderId, PayCallback payCallback);

    /**
     * Takes the whole PayOrder plus an Activity and requestCode instead of an order id and
     * callback.
     */
    void startPayment(final Activity context, PayOrder payOrder, int requestCode);

    @Nullable
    String[] getRequiredPermissions(Context context);

}
