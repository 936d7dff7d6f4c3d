/*
 * Fetches the pay options for an order from the pay endpoint and turns the encrypted reply into a
 * PayOptionResponse. create copies the PayOrder into a sorted parameter map and picks the pay base
 * URL from isWallet. parseBody decrypts the data field, maps it to PayOptionData with
 * JsonUtils.gson rather than the inherited gson, and wraps it in a freshly built response object.
 */
package p.a.b.f.h.request;

import android.content.Context;
import android.text.TextUtils;

import com.brilebex.paysdk.pay.model.PayOptionData;
import com.brilebex.paysdk.pay.model.PayOrder;
import com.brilebex.paysdk.pay.network.response.PayOptionResponse;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import app.pay.callback.ui.PayUiUtils;
import pay.service.net.HttpRequest;
import pay.service.net.RequestConfig;
import pay.service.net.ResponseCallback;
import pay.util.JsonUtils;
import app.core.AdvertisingInfo;

public class PayOptionRequest extends HttpRequest<PayOptionResponse> {


  /**
   * Here isWallet only chooses the base URL; requestConfig.secure is not set by this method.
   */
  public static PayOptionRequest create(Context context, PayOrder payOrder, boolean isWallet, ResponseCallback<PayOptionResponse> responseCallback) {
    RequestConfig requestConfig = new RequestConfig();
    if (isWallet) {
      requestConfig.baseUrl = debugPayBaseUrl;
    } else {
      requestConfig.baseUrl = payBaseUrl;
    }
    requestConfig.path = payOptionPath;
    requestConfig.callback = responseCallback;
    Map<String, String> params = new TreeMap<String, String>();
    // A null order leaves the parameter map empty.
    if (payOrder != null) {
      params.put("m_order_id", payOrder.getmOrderId());
      params.put("uid", payOrder.getUid());
      params.put("pay_amount", String.valueOf(payOrder.getPayAmount()));
      params.put("callback_url", payOrder.getCallbackUrl());
      params.put("mid", payOrder.getMid());
      params.put("checksum", payOrder.getChecksum());
      if (!TextUtils.isEmpty(payOrder.getReturnUrl())) {
        params.put("return_url", payOrder.getReturnUrl());
      }
      if (!TextUtils.isEmpty(payOrder.getUnit())) {
        params.put("unit", payOrder.getUnit());
      }
      if (!TextUtils.isEmpty(payOrder.getPhoneNumber())) {
        params.put("phone_number", payOrder.getPhoneNumber());
      }
      // channel_id is sent whole; unlike the lazy-load requests, no user or app channel ids are
      // split out of it.
      if (!TextUtils.isEmpty(payOrder.getChannelId())) {
        params.put("channel_id", payOrder.getChannelId());
      }

      if (!TextUtils.isEmpty(payOrder.getOrderName())) {
        params.put("order_name", payOrder.getOrderName());
      }
      if (!TextUtils.isEmpty(payOrder.getCountry())) {
        params.put("location", payOrder.getCountry());
      }

      if (!TextUtils.isEmpty(payOrder.getUserName())) {
        params.put("user_name", payOrder.getUserName());
      }

      if (!TextUtils.isEmpty(payOrder.getEmail())) {
        params.put("email", payOrder.getEmail());
      }

      String gaid = AdvertisingInfo.gaid;
      if (!TextUtils.isEmpty(gaid)) {
        params.put("gaid", gaid);
      }
    }

    requestConfig.params = params;
    return new PayOptionRequest(context, requestConfig, payOptionPath);
  }


  public PayOptionRequest(Context context, RequestConfig requestConfig, String requestTag) {
    super(context, requestConfig, requestTag);
  }

  @Override
  public PayOptionResponse parseBody(String response) {
    PayOptionResponse data = null;
    try {
      JSONObject all = new JSONObject(response);
      String encryptData = all.getString("data");
      // status must be present, or getInt throws and the result is null.
      int status = all.getInt("status");

      String decryptData = PayUiUtils.decryptAes(encryptData);
      // The decrypted text maps straight to PayOptionData, with no lazy_load step in between.
      PayOptionData payOptionData = JsonUtils.gson.fromJson(decryptData, PayOptionData.class);
      // The response is created even when gson yields null; its data is then left unset.
      data = new PayOptionResponse();
      if (payOptionData != null) {
        data.setData(payOptionData);
      }
      // Only status 1 is written; any other value leaves the response's own default status.
      if (status == 1) {
        data.setStatus(1);
      }

    } catch (Exception e) {
      e.printStackTrace();
      data = null;
    }
    return data;
  }
}
