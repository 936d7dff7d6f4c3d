package p.pay.order.task;

import android.app.Activity;
import android.content.Intent;

import com.brilebex.paysdk.pay.model.PayError;
import com.brilebex.paysdk.pay.model.PayOrder;

import p.pay.order.PayListener;

/**
 * platform pay options
 */
public abstract class PayTypeHandler {

    public Activity activity;
    public PayListener listener;

    public PayTypeHandler(Activity activity, PayListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Clears only activity; listener stays set, so reportError still delivers after release.
     */
    public void release() {
        activity = null;
    }

    /**
     * Entry point taking the whole order; the pay methods each take their own task type.
     */
    public abstract void startPay(PayOrder order, PayTask task);

    /**
     * pay upi
     *
     * @param task upi option
     */
    public abstract void payUpi(PayTask.UpiPayTask task);

    /**
     * pay card
     *
     * @param task card option
     */
    public abstract void payCard(PayTask.CardPayTask task);

    /**
     * pay
     *
     * @param task pay option
     */
    public abstract void payOption(PayTask.OptionPayTask task);

    /**
     * simple pay
     *
     * @param task simple pay option
     */
    public abstract void paySimple(PayTask.SimplePayTask task);

    /**
     * the pay of webPay
     *
     * @param task webPay option
     */
    public abstract void payWeb(PayTask.WebPayTask task);

    /**
     * Errors are delivered as onFailure, never onError; dropped silently when no listener is set.
     */
    public void reportError(int errorCode, String msg) {
        if (listener == null) {
            return;
        }
        listener.onFailure(new PayError(errorCode, msg));
    }

    /**
     * pay result
     *
     * @param requestCode request
     * @param resultCode  result
     * @param data        the data of result
     */
    public abstract void handleActivityResult(int requestCode, int resultCode, Intent data);

}
