/*
 * Requests one lazy-load group chosen by the caller and unpacks it into a net banking list. create
 * sends the PayOrder fields plus the given group name and keeps that name in the group field,
 * because parseBody needs the same name to find the group's entry under lazy_load in the decrypted
 * reply. The base URL comes from the config pair and secure follows isWallet. Any failure while
 * parsing gives null.
 */
package p.a.b.f.h.request;

import android.content.Context;
import android.text.TextUtils;

import com.brilebex.paysdk.pay.model.PayOrder;
import com.brilebex.paysdk.pay.network.response.NetBankingListResponse;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import app.pay.callback.ui.PayUiUtils;
import pay.service.net.HttpRequest;
import pay.service.net.RequestConfig;
import pay.service.net.ResponseCallback;
import app.core.AdvertisingInfo;
import app.core.Logger;

public class NetBankingListRequest extends HttpRequest<NetBankingListResponse> {
  public static final Logger.LogTag TAG = new Logger.LogTag("NetBankingListRequest");

  /**
   * Set by the constructor and read only in parseBody; it must equal the group sent in the request
   * for the reply entry to be found.
   */
  public String group = null;

  public static NetBankingListRequest create(Context context, PayOrder payOrder, String group, boolean isWallet, ResponseCallback<NetBankingListResponse> responseCallback) {
    RequestConfig requestConfig = new RequestConfig();
    if (isWallet) {
      requestConfig.baseUrl = debugConfigBaseUrl;
    } else {
      requestConfig.baseUrl = configBaseUrl;
    }
    requestConfig.path = lazyLoadPath;
    requestConfig.callback = responseCallback;
    Map<String, String> params = new TreeMap<String, String>();
    if (payOrder != null) {
      // group is sent only when payOrder is non-null, yet the field is still used at parse time.
      params.put("group", group);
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
      if (!TextUtils.isEmpty(payOrder.getChannelId())) {
        params.put("channel_id", payOrder.getChannelId());
        // a "user;app" channel id carries both channel ids
        if (payOrder.getChannelId().contains(";")) {
          // Worked cases: "u;a" gives user_channel_id u and app_channel_id a; "u;a;x" gives only
          // app_channel_id u; "u;" splits to ["u"], so app_channel_id is u; ";" splits to an empty
          // array and the index error is caught and logged.
          String[] channels = payOrder.getChannelId().split(";");
          try {
            if (channels.length == 2) {
              params.put("user_channel_id", channels[0]);
              params.put("app_channel_id", channels[1]);
            } else {
              params.put("app_channel_id", channels[0]);
            }
          } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            Logger.debug(TAG, "channel split IndexOutOfBounds");
          }
        }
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
    requestConfig.secure = isWallet;
    return new NetBankingListRequest(context, requestConfig, lazyLoadPath, group);
  }

  /**
   * path is handed to the superclass in the request tag slot, the same slot the other requests
   * fill with their path.
   */
  public NetBankingListRequest(Context context, RequestConfig<NetBankingListResponse> requestConfig, String path, String group) {
    super(context, requestConfig, path);
    this.group = group;
  }

  @Override
  public NetBankingListResponse parseBody(String response) {
    NetBankingListResponse data = null;
    try {
      JSONObject all = new JSONObject(response);
      String encryptData = all.getString("data");
      // Local status, read before decryption; it shadows the inherited field.
      int status = all.getInt("status");

      String decryptData = PayUiUtils.decryptAes(encryptData);
      JSONObject decryptAll = new JSONObject(decryptData);
      JSONObject jsonData = decryptAll.getJSONObject("lazy_load");
      // Reads lazy_load.<group>, e.g. with group "x" the object at lazy_load.x, as JSON text for
      // gson.
      String json = jsonData.getString(group);
      data = gson.fromJson(json, getResultType());
      // A null gson result makes this call throw, and the catch returns null.
      data.setStatus(status);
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
