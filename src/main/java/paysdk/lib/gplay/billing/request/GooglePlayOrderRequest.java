package paysdk.lib.gplay.billing.request;

import android.content.Context;

import com.brilebex.gppay.googleplay.network.OrderGooglePlayResponse;

import pay.service.net.HttpRequest;
import pay.service.net.RequestConfig;

/**
 * Creates the server order of a Google Play payment on the pay host's order path.
 */
public class GooglePlayOrderRequest extends HttpRequest<OrderGooglePlayResponse> {

    public static final Companion COMPANION = new Companion();

    public static final class Companion {
    }

    public GooglePlayOrderRequest(Context context, RequestConfig requestConfig, String requestTag) {
        super(context, requestConfig, requestTag);
    }
}
