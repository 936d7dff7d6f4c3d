package com.brilebex.gppay.googleplay;

import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.brilebex.gppay.googleplay.network.OrderGooglePlayResponse;
import com.brilebex.paysdk.pay.model.PayError;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.gpay.billing.GooglePlayConsumeListener;
import app.pay.callback.ui.PayUiUtils;
import p.pay.order.PayListener;
import pay.manager.PaySdk;
import pay.sdk.config.NetConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GooglePlayServiceTest {

    /**
     * Stands in for the pay host: records the transaction report and accepts it. The pay SDK reads
     * its hosts once per process, so the port is fixed.
     */
    private static HttpServer payHost;
    private static final AtomicReference<String> report = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        if (payHost == null) {
            startPayHost();
        }
        String host = "http://127.0.0.1:" + payHost.getAddress().getPort();
        PaySdk.init((Application) RuntimeEnvironment.getApplication(), new NetConfig.NetConfigBuilder()
                .setPayUrl(host).setTestPayUrl(host).setLogUrl(host).setTestLogUrl(host).build());
    }

    private static void startPayHost() throws Exception {
        payHost = HttpServer.create(new InetSocketAddress("127.0.0.1", 18089), 0);
        payHost.createContext("/", ex -> {
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/pay/")) {
                report.set(path + "?" + out.toString("UTF-8"));
            }
            byte[] body = "{\"status\":1,\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        payHost.start();
    }

    private static void idleUntil(AtomicBoolean done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void withoutPlayStoreBillingAnswersUnpaid() throws Exception {
        AtomicBoolean failed = new AtomicBoolean();
        GooglePlayService service = new GooglePlayService();
        service.init(Collections.singletonList("coin_100"), "u1", "m1", new GooglePlayService.SkuDetailsCallback() {
            @Override
            public void onSkuDetails(List<? extends SkuDetails> skuDetailList) {
            }

            @Override
            public void onError() {
                failed.set(true);
            }
        });
        idleUntil(failed);
        assertTrue(failed.get());
    }

    @Test
    public void consumedPurchaseIsReportedAndPaid() throws Exception {
        GooglePlayService service = new GooglePlayService();
        OrderGooglePlayResponse order = new OrderGooglePlayResponse();
        order.mid = "m1";
        order.orderId = "P100";
        order.productId = "coin_100";
        service.orderResponse = order;
        AtomicBoolean paid = new AtomicBoolean();
        service.payListener = new PayListener() {
            @Override
            public void onSuccess() {
                paid.set(true);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFailure(PayError error) {
            }

            @Override
            public void onError(PayError error) {
            }
        };
        // the test's own call stands for Play billing: a purchase that it then reports consumed
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.pellerix.voice\","
                + "\"productId\":\"coin_100\",\"purchaseToken\":\"token-1\",\"purchaseState\":1,\"purchaseTime\":5}", "sig");
        new GooglePlayConsumeListener(service, purchase).onConsumeResponse(
                BillingResult.newBuilder().setResponseCode(0).build(), "token-1");
        idleUntil(paid);

        assertTrue(paid.get());
        String sent = report.get();
        assertTrue(sent, sent.startsWith("/api/pay/callback/sdk_callback?"));
        String requestData = null;
        for (String pair : sent.substring(sent.indexOf('?') + 1).split("&")) {
            if (pair.startsWith("request_data=")) {
                requestData = URLDecoder.decode(pair.substring("request_data=".length()), "UTF-8");
            }
        }
        JSONObject params = new JSONObject(PayUiUtils.decryptAes(requestData));
        assertEquals("m1", params.getString("mid"));
        assertEquals("P100", params.getString("order_id"));
        JSONObject data = new JSONObject(params.getString("data"));
        assertEquals("token-1", data.getString("purchaseToken"));
        assertEquals("coin_100", data.getString("sku"));
    }
}
