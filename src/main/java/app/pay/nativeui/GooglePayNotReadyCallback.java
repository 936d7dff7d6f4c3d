/*
 * Logs that Google Pay is not ready when its payment setup reports finished; the presenter passed
 * to the constructor is not kept.
 */
package app.pay.nativeui;

import pay.util.PayCallback;
import app.core.Logger;

public class GooglePayNotReadyCallback implements PayCallback {

    @Override
    public void onFinished() {
        Logger.error(PayNativeMainPresenter.logTag, "GooglePay is not ready");
    }

    public GooglePayNotReadyCallback(PayNativeMainPresenter presenter) {
    }
}
