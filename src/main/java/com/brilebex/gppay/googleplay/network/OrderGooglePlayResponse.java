package com.brilebex.gppay.googleplay.network;

import com.google.gson.annotations.SerializedName;

/**
 * The server's Google Play order: its own order id for the merchant order (m_order_id) and the
 * product to buy. Only a status of 1 counts as success; 2 flags an order error.
 */
public class OrderGooglePlayResponse {

    public int status;

    public String msg;

    public String mid;

    public String uid;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("m_order_id")
    public String mOrderId;

    @SerializedName("product_id")
    public String productId;

    public String amount;

    public boolean isSuc() {
        return status == 1;
    }

    public boolean isOrderError() {
        return status == 2;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getUid() {
        return uid;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getMOrderId() {
        return mOrderId;
    }

    public void setMOrderId(String mOrderId) {
        this.mOrderId = mOrderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAmount() {
        return amount;
    }
}
