/*
 * Posts a set of transaction parameters for an order to the pay endpoint. create serialises the
 * caller's map into one JSON string sent as data, together with mid and order_id, and takes the
 * base URL choice from PayManager's debug mode. parseBody relies on the superclass parser.
 */
package p.a.b.f.h.request;

import android.content.Context;

import com.brilebex.paysdk.pay.network.response.SendTranParamResponse;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import pay.manager.PayManager;
import pay.service.net.HttpRequest;
import pay.service.net.RequestConfig;
import pay.service.net.ResponseCallback;

public class SendTranParamRequest extends HttpRequest<SendTranParamResponse> {

    public static SendTranParamRequest create(Context context, String uid, String payOrderId, Map<String, String> payParam, ResponseCallback<SendTranParamResponse> responseCallback) {

        RequestConfig requestConfig = new RequestConfig();
        boolean isWallet = PayManager.getInstance().isDebugMode();
        if (isWallet) {
            requestConfig.baseUrl = debugPayBaseUrl;
        } else {
            requestConfig.baseUrl = payBaseUrl;
        }
        requestConfig.path = sendTranParamPath;
        requestConfig.callback = responseCallback;

        Map<String, String> params = new TreeMap<String, String>();
        // The uid argument is sent under the key mid.
        params.put("mid", uid);
        params.put("order_id", payOrderId);
        String data = "";
        try {
            // JSONObject turns each map entry into a member, e.g. {amount=10} becomes
            // {"amount":"10"}.
            JSONObject jsonObject = new JSONObject(payParam);
            data = jsonObject.toString();
        } catch (Exception e) {
            // send empty data if the params cannot be serialized
        }
        params.put("data", data);

        // requestConfig.secure is not set here, even when the debug base URL is chosen.
        requestConfig.params = params;

        return new SendTranParamRequest(context, requestConfig, sendTranParamPath);
    }

    public SendTranParamRequest(Context context, RequestConfig requestConfig, String requestTag) {
        super(context, requestConfig, requestTag);
    }

    @Override
    public SendTranParamResponse parseBody(String response) {
        SendTranParamResponse data = null;
        try {
            data = (SendTranParamResponse) super.parseBody(response);
            // An inherited status of 1 is copied into the result; an exception gives null.
            if (status == 1 && data != null) {
                data.setStatus(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }
        return data;
    }
}
