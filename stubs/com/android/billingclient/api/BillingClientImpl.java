// Stand-in for the Play billing service behind the served billing 4.0.0 client: this host has no Play
// Store to bind to, so this class takes the place of the library's own BillingClientImpl (the one
// that BillingClient.Builder.build() makes). Setup answers OK; Play knows exactly the in-app products
// the backend stand-in sells, so a SKU query answers the details (id, price, micros, currency) of each
// asked product among stubs/backend/data.json's goods, and none for others. No purchase is owned, and a
// billing flow ends with the user cancelling. Nothing is ever paid here; a test that wants a purchase
// delivers it itself.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import backend.BackendServer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

class BillingClientImpl extends BillingClient {
    private final PurchasesUpdatedListener listener;
    // as Play's client, answers come on the main thread after the call has returned
    private final Handler main = new Handler(Looper.getMainLooper());

    BillingClientImpl(String unused, boolean pendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    @Override
    public void endConnection() {
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        try {
            // the data file the backend stand-in reads its goods from
            JSONArray goods = new JSONObject(new String(Files.readAllBytes(BackendServer.dataFile().toPath()), StandardCharsets.UTF_8))
                    .getJSONArray("goods");
            for (int i = 0; i < goods.length(); i++) {
                JSONObject g = goods.getJSONObject(i);
                if (SkuType.INAPP.equals(params.getSkuType()) && params.getSkusList().contains(g.getString("appleProductId"))) {
                    details.add(new SkuDetails(new JSONObject().put("productId", g.getString("appleProductId"))
                            .put("type", SkuType.INAPP).put("price", g.getString("price"))
                            .put("price_amount_micros", g.getLong("priceAmountMicros"))
                            .put("price_currency_code", g.getString("symbol")).toString()));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("billing stand-in cannot read the backend's goods", e);
        }
        main.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), details));
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK), Collections.emptyList());
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        return result(BillingResponseCode.OK);
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        main.post(() -> responseListener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.getPurchaseToken()));
    }

    // not called by the app
    @Override
    public boolean isReady() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getConnectionState() {
        throw new UnsupportedOperationException();
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener confirmationListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener responseListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        throw new UnsupportedOperationException();
    }
}
