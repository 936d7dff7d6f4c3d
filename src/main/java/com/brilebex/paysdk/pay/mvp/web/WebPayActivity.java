/*
 * Runs a payment for one order inside an embedded AgentWeb page and turns the outcome into the
 * activity result. onCreate reads the PayOrder from the intent and builds the web view with
 * PayWebViewClient. It then registers a PaySession for the order with PayManager as a pending pay
 * and submits a WebPayTask bound to the page. The isStartPaying flag is kept across instance-state
 * saves, so a recreated activity finishes instead of submitting the order again. PayResultListener
 * callbacks set a success, cancel, failure or error result; the web client reports the first
 * launch and load errors, and onDestroy releases the pending session saved in onCreate.
 */
package com.brilebex.paysdk.pay.mvp.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.pellerix.voice.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.brilebex.paysdk.pay.model.PayError;
import com.brilebex.paysdk.pay.model.PayOrder;

import app.ui.pay.BasePayActivity;
import pay.manager.PayManager;
import pay.manager.PayResultListener;
import pay.core.ConfigHolder;
import app.pay.core.PaySession;
import p.pay.order.task.PayTask.WebPayTask;
import pay.util.PayReportUtil;
import app.core.Logger;
import app.core.Logger.LogTag;

/**
 * Web支付界面
 */
public class WebPayActivity extends BasePayActivity implements PayResultListener {

    public static final LogTag logTag = new LogTag("WebPayActivity");

    public AgentWeb.PreAgentWeb agentWeb;

    /**
     * Read from the intent in onCreate; the web client passes it to every report it sends.
     */
    public PayOrder payOrder;
    public String orderId;
    /**
     * Becomes true once the order is submitted; it is saved in onSaveInstanceState so that a
     * recreated activity can see it.
     */
    public boolean isStartPaying;
    /**
     * The caller's request code from the intent, or -1 when it is absent; it is stored with the
     * pending pay.
     */
    public int requestCode;

    /**
     * Created only when the order is submitted; the web client's reports use it.
     */
    public WebPayTask payTracker;

    @Override
    public int getLayoutId() {
        return R.layout.pay_act_web;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultReady = true;
        Intent intent = getIntent();
        if (intent != null) {
            payOrder = intent.getParcelableExtra("payOrder");
            // An order without an id cannot be tracked, so the screen closes; orderId then stays
            // empty, and the start branch below is skipped as well.
            if (payOrder == null || TextUtils.isEmpty(payOrder.getmOrderId())) {
                Logger.error(logTag, "PayOrder and orderId can not null");
                finish();
            } else {
                orderId = payOrder.getmOrderId();
                requestCode = intent.getIntExtra("requestCode", -1);
                // onRestoreInstanceState runs only after onCreate, so the flag is read from the
                // saved bundle here to decide the branch below.
                if (savedInstanceState != null) {
                    isStartPaying = savedInstanceState.getBoolean("isStartPaying");
                }
            }
        }
        FrameLayout webContainer = findViewById(R.id.fl);
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(webContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(new PayWebViewClient())
                .createAgentWeb()
                .ready();
        Logger.info(logTag, "isStartPaying:" + isStartPaying);
        // Example: a first launch has isStartPaying false and a valid id, so the payment is
        // registered and submitted and the flag turns true. After recreation the bundle holds
        // true, so the activity finishes rather than submitting the order again.
        if (!isStartPaying && !TextUtils.isEmpty(orderId)) {
            ConfigHolder configHolder = new ConfigHolder();
            configHolder.config = this;
            PaySession paySession = new PaySession(this, configHolder);
            paySession.setOrder(payOrder);
            // Stored under orderId so that onDestroy can find the same session through
            // findPendingPay and release it.
            PayManager.getInstance().savePendingPay(orderId, paySession, payOrder, requestCode);
            payTracker = new WebPayTask(agentWeb);
            payTracker.submit(orderId);
            isStartPaying = true;
        } else {
            // Web禁止杀进程重建:
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(@androidx.annotation.NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.info(logTag, "onSaveInstanceState");
        outState.putString("orderId", orderId);
        outState.putBoolean("isStartPaying", isStartPaying);
    }

    @Override
    public void onRestoreInstanceState(@androidx.annotation.NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.info(logTag, "onRestoreInstanceState");
        orderId = savedInstanceState.getString("orderId");
        isStartPaying = savedInstanceState.getBoolean("isStartPaying");
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void onCancel(String orderId) {
        Logger.info(logTag, "PayStatus onBackPressedCancel: " + orderId + ", " + this);
        setCancelResult(orderId);
        finish();
    }

    @Override
    public void onFailure(String orderId, String message) {
        Logger.info(logTag, "PayStatus onTranPending: " + orderId + ", " + message + ", " + this);
        setFailResult(orderId, message);
        finish();
    }

    @Override
    public void onSuccess(String orderId) {
        Logger.info(logTag, "PayStatus onPaySuccess: " + orderId + ", " + this);
        setSuccessResult(orderId);
        finish();
    }

    @Override
    public void onError(String orderId, PayError error) {
        Logger.error(logTag, "PayStatus onPayError: " + orderId + ", " + error.getMsg() + ", " + this);
        setErrorResult(orderId, error);
        if (PayManager.getInstance().isDebugMode()) {
            Logger.error(logTag, Log.getStackTraceString(new Throwable()));
        }
        // Error code 8 keeps the activity open and shows the message in a fail dialog; any other
        // code closes the activity at once, with the error result already set.
        if (error.getCode() == 8) {
            showFailDialog(error.getMsg());
        } else {
            finish();
        }
    }

    public class PayWebViewClient extends WebViewClient {

        @Override
        @RequiresApi(api = 21)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (request != null && request.getUrl() != null) {
                Logger.debug(logTag, "override 2 url: " + request.getUrl().toString());
                // Only the first URL override triggers the pay_web_launch_suc report; setFirstLoad
                // clears the flag, so later navigations are only logged.
                if (firstLoad) {
                    setFirstLoad(WebPayActivity.this, false);
                    PayReportUtil.reportPayEvent(WebPayActivity.this, payOrder, "pay_web_launch_suc", PayReportUtil.PayTypeInfo.from(payTracker), payTracker);
                }
            }
            // Returning false lets the WebView load every URL itself; this override only observes.
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // super runs first, so whatever the base client does with the SSL error still applies;
            // this code only logs it and reports its primary error code.
            if (error != null) {
                Logger.debug(logTag, "onReceived Ssl Error: " + error.toString());
                PayReportUtil.reportWebError(WebPayActivity.this, payOrder, String.valueOf(error.getPrimaryError()), error.toString(), PayReportUtil.PayTypeInfo.from(payTracker), payTracker);
            }
        }

        @Override
        @RequiresApi(api = 21)
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (request != null && request.getUrl() != null && request.getUrl().getPath() != null && !TextUtils.isEmpty(request.getUrl().getPath()) && errorResponse != null) {
                Logger.debug(logTag, "onReceivedHttpError: " + request.getUrl() + " error: " + errorResponse.getStatusCode());
                // Failed favicon.ico requests are logged but not reported, so only other resources
                // reach the error report; requests with a null or empty path are skipped entirely.
                if (!request.getUrl().getPath().endsWith("favicon.ico")) {
                    PayReportUtil.reportWebError(WebPayActivity.this, payOrder, String.valueOf(errorResponse.getStatusCode()), errorResponse.toString(), PayReportUtil.PayTypeInfo.from(payTracker), payTracker);
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (!TextUtils.isEmpty(url)) {
                Logger.debug(logTag, "onPageStarted url: " + url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!TextUtils.isEmpty(url)) {
                Logger.debug(logTag, "onPageFinished url: " + url);
            }
        }
    }

    @Override
    public void onResume() {
        // The web view's lifecycle is forwarded before the activity's own resume; onPause and
        // onDestroy forward to it in the same order.
        agentWeb.get().getWebLifeCycle().onResume();
        super.onResume();
    }

    /**
     * Starts true for each activity instance and is cleared after the first URL override.
     */
    public boolean firstLoad = true;

    /**
     * Static helper that writes the flag on the given activity and returns the value written, for
     * example false after the first load.
     */
    public static boolean setFirstLoad(WebPayActivity activity, boolean firstLoad) {
        activity.firstLoad = firstLoad;
        return firstLoad;
    }

    @Override
    public void onPause() {
        agentWeb.get().getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        agentWeb.get().getWebLifeCycle().onDestroy();
        super.onDestroy();
        // Releases the pending session saved in onCreate; when orderId is empty or no session is
        // found under it, nothing is released.
        if (!TextUtils.isEmpty(orderId)) {
            PaySession paySession = PayManager.findPendingPay(orderId);
            if (paySession != null) {
                paySession.release();
            }
        }
    }
}
