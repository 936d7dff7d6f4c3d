package app.gpay.billing;

import com.brilebex.gppay.googleplay.GooglePlayService;
import com.brilebex.gppay.googleplay.network.PayCallbackData;
import com.brilebex.paysdk.pay.network.response.SendTranParamResponse;

import java.util.Map;

import app.core.FileCache;
import app.core.Logger;
import p.pay.order.PayListener;
import pay.manager.PaySdk;
import pay.service.net.ResponseCallback;
import pay.util.JsonUtils;

/**
 * Answer to a purchase's transaction parameters. Once the server accepted a purchase, the pay
 * listener hears of the success and the kept copy is dropped; parameters that did not get through
 * are kept under "pay_callback_data" so the next payment sends them again.
 */
public class OrderCallback implements ResponseCallback<SendTranParamResponse> {

    public final GooglePlayService service;
    public final String mid;
    public final String orderId;
    public final Map<String, String> mapData;

    public OrderCallback(GooglePlayService service, String mid, String orderId, Map<String, String> mapData) {
        this.service = service;
        this.mid = mid;
        this.orderId = orderId;
        this.mapData = mapData;
    }

    @Override
    public void onSuccess(SendTranParamResponse response, Object request, boolean isCache) {
        if (response == null || !response.isSuc()) {
            onError(null, request);
            return;
        }
        Logger.debug(GooglePlayService.logger, "send transaction suc.");
        FileCache.getInstance(PaySdk.getApplication()).remove("pay_callback_data");
        PayListener listener = service.payListener;
        if (mapData != null && listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(Exception error, Object request) {
        Logger.debug(GooglePlayService.logger, "send transaction failed.");
        if (mapData != null) {
            FileCache.getInstance(PaySdk.getApplication()).put("pay_callback_data",
                    JsonUtils.gson.toJson(new PayCallbackData(mid, orderId, mapData)));
        }
    }
}
