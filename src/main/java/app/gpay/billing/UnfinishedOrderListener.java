package app.gpay.billing;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.brilebex.gppay.googleplay.GooglePlayService;
import com.brilebex.gppay.googleplay.network.OrderGooglePlayResponse;

import paysdk.lib.gplay.billing.ui.UnfinishedOrderDialog;

/**
 * Confirming the unfinished-order dialog consumes the purchase that was paid but not consumed, so
 * it is delivered for the current order.
 */
public class UnfinishedOrderListener implements UnfinishedOrderDialog.Listener {

    public final GooglePlayService service;
    public final Purchase purchase;
    public final OrderGooglePlayResponse order;
    public final Activity activity;

    public UnfinishedOrderListener(GooglePlayService service, Purchase purchase, OrderGooglePlayResponse order, Activity activity) {
        this.service = service;
        this.purchase = purchase;
        this.order = order;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        service.orderResponse = order;
        service.consumePurchase(purchase);
    }
}
