/*
 * Builds and parses the request for location data tied to a merchant id. Unlike the requests that
 * take an isWallet argument, create reads the flag from PayManager.getInstance().isDebugMode() and
 * uses it both for the base URL and for requestConfig.secure. parseBody relies on the superclass
 * parser.
 */
package p.a.b.f.h.request;

import android.content.Context;
import android.text.TextUtils;

import com.brilebex.paysdk.pay.network.response.LocationResponse;

import java.util.Map;
import java.util.TreeMap;

import pay.manager.PayManager;
import pay.service.net.HttpRequest;
import pay.service.net.RequestConfig;
import pay.service.net.ResponseCallback;

public class LocationRequest extends HttpRequest<LocationResponse> {

    public static LocationRequest create(Context context, String mid, ResponseCallback<LocationResponse> responseCallback) {

        RequestConfig requestConfig = new RequestConfig();
        boolean isWallet = PayManager.getInstance().isDebugMode();
        if (isWallet) {
            requestConfig.baseUrl = debugPayBaseUrl;
        } else {
            requestConfig.baseUrl = payBaseUrl;
        }
        requestConfig.path = locationPath;
        requestConfig.callback = responseCallback;

        Map<String, String> params = new TreeMap<String, String>();
        // mid is the only parameter; when it is empty the map is sent with no entries.
        if (!TextUtils.isEmpty(mid)) {
            params.put("mid", mid);
        }
        requestConfig.secure = isWallet;
        requestConfig.params = params;
        return new LocationRequest(context, requestConfig, locationPath);
    }


    public LocationRequest(Context context, RequestConfig requestConfig, String requestTag) {
        super(context, requestConfig, requestTag);
    }

    @Override
    public LocationResponse parseBody(String response) {
        LocationResponse data = null;
        try {
            data = (LocationResponse) super.parseBody(response);
            // status is the inherited field; a value of 1 is copied into the result, and any
            // exception returns null.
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
