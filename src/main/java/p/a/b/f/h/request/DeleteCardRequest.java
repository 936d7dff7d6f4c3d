/*
 * Builds and parses the request that removes one saved card. create chooses a pay base URL from
 * isWallet, sends phone_number, card_id, pay_type and an optional mid, and marks the config secure
 * when isWallet is true. parseBody relies on the superclass parser and only adjusts the status.
 */
package p.a.b.f.h.request;

import android.app.Activity;
import android.text.TextUtils;

import com.brilebex.paysdk.pay.network.response.DeleteCardResponse;

import java.util.Map;
import java.util.TreeMap;

import pay.service.net.HttpRequest;
import pay.service.net.RequestConfig;
import pay.service.net.ResponseCallback;
import pay.util.OrderParamUtil;

public class DeleteCardRequest extends HttpRequest<DeleteCardResponse> {

    public static DeleteCardRequest create(Activity context, String uid, String cardId, String payType, String mid, boolean isWallet, ResponseCallback<DeleteCardResponse> responseCallback) {
        RequestConfig requestConfig = new RequestConfig();
        if (isWallet) {
            requestConfig.baseUrl = debugPayBaseUrl;
        } else {
            requestConfig.baseUrl = payBaseUrl;
        }
        requestConfig.path = deleteCardPath;
        requestConfig.callback = responseCallback;

        Map<String, String> params = new TreeMap<String, String>();

        params.put("phone_number", uid);
        params.put("card_id", cardId);
        // pay_type goes through OrderParamUtil.normalizePayType, as in the card list request, so
        // both calls send the same form.
        params.put("pay_type", OrderParamUtil.normalizePayType(payType));
        if (!TextUtils.isEmpty(mid)) {
            params.put("mid", mid);
        }

        requestConfig.secure = isWallet;
        requestConfig.params = params;

        return new DeleteCardRequest(context, requestConfig, deleteCardPath);
    }

    public DeleteCardRequest(Activity context, RequestConfig<DeleteCardResponse> requestConfig, String requestTag) {
        super(context, requestConfig, requestTag);
    }

    @Override
    public DeleteCardResponse parseBody(String response) {
        DeleteCardResponse data = null;
        try {
            // The superclass does the JSON mapping; any exception, including from this cast, ends
            // in a null result, and an inherited status of 1 is copied into the response.
            data = (DeleteCardResponse) super.parseBody(response);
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
