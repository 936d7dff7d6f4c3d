/*
 * Builds and parses the request that fetches a user's saved cards. create picks a base URL from
 * isWallet, fills a sorted parameter map and hands the RequestConfig to the HttpRequest
 * superclass; isWallet also sets requestConfig.secure. When the reply arrives, parseBody passes it
 * to parseCardList, which reads status, decrypts the data field on success and maps it with the
 * inherited gson. Any parse failure gives null rather than an exception.
 */
package p.a.b.f.h.request;

import android.app.Activity;
import android.text.TextUtils;

import com.brilebex.paysdk.pay.network.response.CardListResponse;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import app.pay.callback.ui.PayUiUtils;
import pay.service.net.HttpRequest;
import pay.service.net.RequestConfig;
import pay.service.net.ResponseCallback;
import pay.util.OrderParamUtil;

public class CardListRequest extends HttpRequest<CardListResponse> {

    public static CardListRequest create(Activity context, String uid, String payType, String mid, boolean isWallet, ResponseCallback<CardListResponse> responseCallback) {
        RequestConfig requestConfig = new RequestConfig();
        if (isWallet) {
            requestConfig.baseUrl = debugPayBaseUrl;
        } else {
            requestConfig.baseUrl = payBaseUrl;
        }
        requestConfig.path = cardListPath;
        requestConfig.callback = responseCallback;

        // TreeMap keeps the parameters in key order (mid, pay_type, phone_number) whatever order
        // they are put in.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("phone_number", uid);
        params.put("pay_type", OrderParamUtil.normalizePayType(payType));
        // mid is optional: null or "" leaves the key out instead of sending an empty value.
        if (!TextUtils.isEmpty(mid)) {
            params.put("mid", mid);
        }

        requestConfig.secure = isWallet;
        requestConfig.params = params;

        return new CardListRequest(context, requestConfig, cardListPath);
    }

    public CardListRequest(Activity context, RequestConfig<CardListResponse> requestConfig, String requestTag) {
        super(context, requestConfig, requestTag);
    }

    @Override
    public CardListResponse parseBody(String response) {
        CardListResponse data = null;
        try {
            data = parseCardList(response);
            // This status is the inherited field, not the local one inside parseCardList; when it
            // is 1 the result is stamped with status 1 as well.
            if (status == 1 && data != null) {
                data.setStatus(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }
        return data;
    }

    public final CardListResponse parseCardList(String body) {
        CardListResponse listResponse = null;
        try {
            JSONObject jsonObject = new JSONObject(body);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                // on success the card list comes encrypted in "data"
                String data = jsonObject.getString("data");
                String jsonData = PayUiUtils.decryptAes(data);
                if (!TextUtils.isEmpty(jsonData)) {
                    // The decrypted text is wrapped, e.g. [..] becomes {"data":[..]}, so the
                    // result type can map it through a data key; a null or empty decryption leaves
                    // the result null.
                    jsonData = "{\"data\":" + jsonData + "}";
                    listResponse = gson.fromJson(jsonData, getResultType());
                }
            } else {
                // On any status other than 1 the plain body is mapped directly, without
                // decryption.
                listResponse = gson.fromJson(body, getResultType());
            }
            if (listResponse != null) {
                listResponse.setStatus(status);
            }
        } catch (Exception e) {
            // JSON or decryption errors are only logged; the method then returns what was built so
            // far, normally null.
            e.printStackTrace();
        }

        return listResponse;
    }

}
