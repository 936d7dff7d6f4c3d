/*
 * Builds the request parameter map for a payment order. fillOrderParams copies the required order
 * fields, adds the optional ones only when they are non-empty, then adds the channel fields from
 * the pay-type info and the advertising id. normalizePayType collapses the suffixed pay-type
 * variants to a base name before that name goes into pay_type. Because params is a TreeMap, the
 * keys come out sorted whatever the insertion order.
 */
package pay.util;

import android.text.TextUtils;

import app.core.AdvertisingInfo;
import app.core.Logger;

import com.brilebex.paysdk.pay.model.PayOrder;

import java.util.TreeMap;

public class OrderParamUtil {

    public static final Logger.LogTag log = new Logger.LogTag("OrderUtil");


    /**
     * Writes into the caller's map, and a null order leaves the map untouched. Required keys are
     * put even when their value is null, which TreeMap accepts.
     */
    public static void fillOrderParams(PayOrder order,
                                       PayReportUtil.PayTypeInfo payTypeInfo,
                                       String payType,
                                       TreeMap<String, String> params) {
        if (order == null) {
            return;
        }
        params.put("m_order_id", order.getmOrderId());
        params.put("uid", order.getUid());
        params.put("pay_amount", String.valueOf(order.getPayAmount()));
        params.put("callback_url", order.getCallbackUrl());
        // normalizePayType switches on payType, so a null payType throws a NullPointerException
        // here.
        params.put("pay_type", normalizePayType(payType));
        params.put("sdk_type", order.getSdkType());
        params.put("mid", order.getMid());
        params.put("checksum", order.getChecksum());
        params.put("return_url", order.getReturnUrl());
        // Optional fields are left out of the map rather than sent as empty strings.
        if (!TextUtils.isEmpty(order.getUnit())) {
            params.put("unit", order.getUnit());
        }
        if (!TextUtils.isEmpty(order.getPhoneNumber())) {
            params.put("phone_number", order.getPhoneNumber());
        }
        if (!TextUtils.isEmpty(order.getChannelId())) {
            params.put("channel_id", order.getChannelId());
        }

        if (!TextUtils.isEmpty(order.getOrderName())) {
            params.put("order_name", order.getOrderName());
        }

        // The order's country is sent under the key location.
        if (!TextUtils.isEmpty(order.getCountry())) {
            params.put("location", order.getCountry());
        }

        if (!TextUtils.isEmpty(order.getUserName())) {
            params.put("user_name", order.getUserName());
        }

        if (!TextUtils.isEmpty(order.getEmail())) {
            params.put("email", order.getEmail());
        }

        if (payTypeInfo != null) {
            params.put("pay_channel", payTypeInfo.getTypeName());
            // Net banking sends its order code as the channel detail, and add-card and save-card
            // types send none. Every other type sends its order name.
            if (PayReportUtil.PayMethodType.NET_BANKING.value.equals(payTypeInfo.getTypeName())) {
                params.put("pay_channel_detail", payTypeInfo.orderCode);
            } else if (!PayReportUtil.PayMethodType.ADD_CARD_TYPE.value.equals(payTypeInfo.getTypeName()) && !PayReportUtil.PayMethodType.SAVE_CARD_TYPE.value.equals(payTypeInfo.getTypeName())) {
                // card payments send no channel detail
                params.put("pay_channel_detail", payTypeInfo.orderName);
            }
        }
        // Read from a shared static field; while it is empty, no gaid key is sent.
        String gaid = AdvertisingInfo.gaid;
        Logger.info(log, "gaid:" + gaid);
        if (!TextUtils.isEmpty(gaid)) params.put("gaid", gaid);
    }

    /**
     * For example, "cashfree_WEB" and "cashfree_WAP" both become "cashfree", while "paytm_WEB"
     * matches no case and is returned unchanged.
     */
    public static String normalizePayType(String payType) {
        switch (payType) {
            case "cashfree_WEB":
            case "cashfree_WAP":
                payType = "cashfree";
                break;
            case "paytm_WAP":
                payType = "paytm";
                break;
            case "payu_WAP":
                payType = "payu";
                break;
            case "bmartpay_WEB":
            case "bmartpay_WAP":
                payType = "bmartpay";
                break;
            case "beilypay_WEB":
                payType = "beilypay";
                break;
            case "payermax_WAP":
                payType = "payermax";
                break;
            case "google_play_WAP":
                payType = "google_play";
                break;
            default:
                break;
        }
        return payType;
    }

}
