package app.gpay.billing;

import android.app.Activity;

import com.brilebex.gppay.googleplay.GooglePlayService;
import com.brilebex.gppay.googleplay.network.OrderGooglePlayResponse;

import p.pay.order.PayListener;

/**
 * What GooglePlayPayOrder keeps between creating the server order and starting billing.
 */
public class PayRequestState {
    public Activity activity;
    public PayListener listener;
    public OrderGooglePlayResponse order;
    public GooglePlayService payManager;
}
