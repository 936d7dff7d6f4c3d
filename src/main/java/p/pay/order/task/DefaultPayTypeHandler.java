/*
 * Fallback pay handler that supports no payment kind. startPay does nothing; each pay method and
 * handleActivityResult report error code 6 through reportError. That reaches the listener's
 * onFailure unless the listener is null.
 */
package p.pay.order.task;

import android.app.Activity;
import android.content.Intent;

import com.brilebex.paysdk.pay.model.PayOrder;

import p.pay.order.PayListener;

public class DefaultPayTypeHandler extends PayTypeHandler {

    public DefaultPayTypeHandler(Activity activity, PayListener listener) {
        super(activity, listener);
    }

    @Override
    public void startPay(PayOrder order, PayTask task) {
        // empty, as the default implementation
    }

    @Override
    public void payUpi(PayTask.UpiPayTask task) {
        // Code 6 is the same code PayOrderHandler.abort uses, so unsupported kinds surface like an
        // aborted order.
        reportError(6, "PayOrderImpl the default not support upi");
    }

    @Override
    public void payCard(PayTask.CardPayTask task) {
        reportError(6, "PayOrderImpl the default not support card");
    }

    @Override
    public void payOption(PayTask.OptionPayTask task) {
        reportError(6, "PayOrderImpl the default not support option");
    }

    @Override
    public void paySimple(PayTask.SimplePayTask task) {
        reportError(6, "PayOrderImpl the default not support simplePay");
    }

    @Override
    public void payWeb(PayTask.WebPayTask task) {
        reportError(6, "PayOrderImpl the default not support webPay");
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // An activity result is treated as an error too, even when no payment was started.
        reportError(6, "PayOrderImpl onActivityResult the default not support");
    }
}
