/*
 * Handles the server's pay-option reply for one PayOptionLogic. A valid pay type is cached,
 * applied to the order and started; anything else goes to handleFail. The loading dialog is
 * dismissed after either path.
 */
package pay.type;

import android.app.Activity;

import com.brilebex.paysdk.pay.model.PayOptionData;
import com.brilebex.paysdk.pay.model.PayOrder;
import com.brilebex.paysdk.pay.network.response.PayOptionResponse;

import pay.manager.PayManager;
import pay.manager.PaySdk;
import pay.core.PayContext;
import pay.service.net.ResponseCallback;
import app.payment.PaymentProvider;
import pay.util.JsonUtils;
import app.ui.dialog.LoadingDialog2;
import app.core.FileCache;

public class PayOptionResponseHandler implements ResponseCallback {
    public final PayOptionLogic payOptionLogic;
    public final LoadingDialog2 listener;

    @Override
    public void onError(Exception e, Object o) {
        payOptionLogic.handleFail();
        listener.dismissSafely();
    }

    @Override
    public void onSuccess(Object t, Object req, boolean fromCache) {
        PayOptionResponse res = (PayOptionResponse) t;

        boolean success = false;
        if (res != null && res.isSuc()) {
            PayOptionData data = res.getData();
            if (data != null) {
                String payType = data.getPayType();
                if (payType != null && !payType.isEmpty()) {
                    String sdkType = data.getSdkType();
                    payType = PayOptionLogic.buildPayType(payType, sdkType);
                    if (PayOptionLogic.isPayTypeValid(payOptionLogic.payOrder.getCountry(), payType)) {
                        PayOrder order = payOptionLogic.payOrder;
                        if (order != null) {
                            // Only a validated reply is cached, so handleFail's later cache read
                            // gets a type that passed this check when it was stored.
                            String cacheKey = PayOptionLogic.buildCacheKey(order.getMid(), order.getCountry(), order.getChannelId());
                            String json = JsonUtils.toJson(res);
                            FileCache cache = FileCache.getInstance(PaySdk.getApplication());
                            cache.put(cacheKey, json);
                        }

                        PayOptionLogic.saveOptionsToOrder(payOptionLogic.payOrder, res);
                        PayOptionLogic.PayOptionCallback callback = payOptionLogic.callback;
                        if (callback != null) {
                            PayContext payContext = (PayContext) callback;
                            Activity activity = payContext.activityRef.get();
                            if (activity == null) {
                                PayManager.showError(payContext.host, "act is null");
                            } else {
                                // Rebuilds the same type as above and starts its provider, as
                                // notifyPayType does.
                                String selectedPayType = PayOptionLogic.buildPayType(res.getData().getPayType(), res.getData().getSdkType());
                                payContext.order.setPayType(selectedPayType);
                                PaymentProvider provider = PayOptionLogic.findPayChannel(selectedPayType);
                                if (provider != null) {
                                    provider.startPayment(activity, payContext.order, payContext.state);
                                } else {
                                    PayManager.showError(payContext.host, "iPayType is null");
                                }
                            }
                        }
                        // Success is set even when the activity is gone or no provider is found,
                        // so those errors do not also trigger handleFail.
                        success = true;
                    }
                }
            }
        }

        if (!success) {
            payOptionLogic.handleFail();
        }

        // Dismissed last, after any provider start or error.
        this.listener.dismissSafely();
    }

    public PayOptionResponseHandler(PayOptionLogic payOptionLogic, LoadingDialog2 listener) {
        this.payOptionLogic = payOptionLogic;
        this.listener = listener;
    }
}
