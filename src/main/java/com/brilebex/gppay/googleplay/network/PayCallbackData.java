package com.brilebex.gppay.googleplay.network;

import java.util.Map;

/**
 * A purchase's transaction parameters that did not reach the server, kept in the file cache under
 * "pay_callback_data" and sent again before the next payment.
 */
public class PayCallbackData {

    public String mid;

    public String orderId;

    public Map<String, String> mapData;

    public PayCallbackData(String mid, String orderId, Map<String, String> mapData) {
        this.mid = mid;
        this.orderId = orderId;
        this.mapData = mapData;
    }

    public String getMid() {
        return mid;
    }

    public String getOrderId() {
        return orderId;
    }

    public Map<String, String> getMapData() {
        return mapData;
    }
}
