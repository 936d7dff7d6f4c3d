/*
 * Carries a merchant's payment order: merchant, order, user, amount, contact and routing fields
 * mapped to JSON keys through Gson, plus two side maps for free-form extra values and per-option
 * SDK types. Both constructors default country to "in" and create empty maps. The Parcel
 * constructor then overwrites those defaults with values read in exactly the order writeToParcel
 * writes them, with the maps going through Java serialization. getPayType hands the decision to
 * PayOptionLogic.getPayType2 with this order, while putExtPayType and getExtPayType keep
 * option-specific SDK types keyed by PaymentOptionInfo.
 */
package com.brilebex.paysdk.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

import pay.type.PayOptionLogic;

/**
 * 支付订单数据类型，保存商户网站传递的支付参数
 *
 */
public class PayOrder implements Parcelable {

  /**
   * Source-only marker annotations; neither one limits values at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface PayType {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface SdkType {}

  /**
   * 支付类型
   */
  public static final class PAY_TYPE {
    /**
     * Each value has the form channel_SDKTYPE and ends in one of the SDK_TYPE strings, as in
     * cashfree_WEB.
     */
    public static final String GOOGLEPLAY_WAP = "google_play_WAP";
    public static final String BEILYPAY_WEB = "beilypay_WEB";
    public static final String BMARTPAY_WEB = "bmartpay_WEB";
    public static final String PAYTM_WAP = "paytm_WAP";
    public static final String BMARTPAY_WAP = "bmartpay_WAP";
    public static final String PAYU_WAP = "payu_WAP";
    public static final String CASHFREE_WAP = "cashfree_WAP";
    public static final String PAYERMAX_WAP = "payermax_WAP";
    public static final String CASHFREE_WEB = "cashfree_WEB";
  }

  public static final class SDK_TYPE {
    public static final String TYPE_WAP = "WAP";
    public static final String TYPE_WEB = "WEB";
  }

  /**
   * Country codes as lowercase strings; IN matches the "in" default that both constructors give
   * country.
   */
  public static final class PAY_COUNTRY {
    public static final String ID = "id";
    public static final String IN = "in";
  }

  public static final class PAY_UNIT {
    public static final String IDR = "IDR";
  }

  /**
   * 商户编号
   */
  @SerializedName("mid")
  public String mid;

  /**
   * 商户订单号<br/>
   * 注：商户系统内部的订单号
   */
  @SerializedName("m_order_id")
  public String mOrderId;

  /**
   * 用户id<br/>
   * 注：贵司系统内部的用户id<br/>
   */
  @SerializedName("uid")
  public String uid;

  /**
   * 支付金额
   */
  @SerializedName("pay_amount")
  public String payAmount;


  /**
   * 用户支付金额的币种
   */
  @SerializedName("unit")
  public String unit;

  /**
   * <p>
   * phoneNumber
   */
  @SerializedName("phone_number")
  public String phoneNumber;

  @SerializedName("callback_url")
  public String callbackUrl;

  @SerializedName("return_url")
  public String returnUrl;

  /**
   * 支付类型，取值请参照 {@link PAY_TYPE}
   */
  @SerializedName("pay_type")
  public String payType;

  /**
   * 该订单创建的类型
   */
  @SerializedName("sdk_type")
  public String sdkType;

  /**
   * 支付渠道编号
   */
  @SerializedName("channel_id")
  public String channelId;

  @SerializedName("order_name")
  public String orderName;

  @SerializedName("checksum")
  public String checksum;

  /**
   * 当前手机号码是否为真实用户手机号
   */
  public boolean isRealPhone;

  /**
   * 目前支持的国家
   * id 或者 in
   */
  @SerializedName("country")
  public String country;

  /**
   * 商品ID
   */
  @SerializedName("product_id")
  public String productId;

  /**
   * 用户姓名
   */
  @SerializedName("user_name")
  public String userName;

  /**
   * 用户邮箱
   */
  @SerializedName("email")
  public String email;


  /**
   * Free-form extras set by putExtInfo. It must hold only serializable values, because
   * writeToParcel writes the whole map with writeSerializable.
   */
  public HashMap<String, Object> mExtMap;

  /**
   * Per-option SDK type overrides. The keys rely on PaymentOptionInfo's value-based equals and
   * hashCode, so a new key with the same option and code finds an existing entry.
   */
  public HashMap<PaymentOptionInfo, String> mExtPayType;

  /**
   * restore extra extra info by putExtInfo.
   *
   * @param key   key name
   * @param value key value
   */
  public void putExtInfo(String key, Object value) {
    // mExtMap is public and can be replaced with null; in that case the value is dropped without
    // error.
    if (mExtMap != null) {
      mExtMap.put(key, value);
    }
  }

  /**
   * get extra info by key.
   *
   * @param key key name
   * @return value
   */
  public Object getExtInfo(String key) {
    // Returns null both for a missing key and for a null map, so callers can't tell the two apart.
    if (mExtMap != null) {
      return mExtMap.get(key);
    } else {
      return null;
    }
  }

  public PayOrder() {
    PayOptionLogic.getDefaultCountry();
    // country defaults to "in", and the fresh map instances give putExtInfo and putExtPayType
    // somewhere to store values.
    country = "in";
    mExtMap = new HashMap<>();
    mExtPayType = new HashMap<>();
  }

  public PayOrder(Parcel in) {
    PayOptionLogic.getDefaultCountry();
    // These defaults only hold until the reads below overwrite country and both maps.
    country = "in";
    mExtMap = new HashMap<>();
    mExtPayType = new HashMap<>();
    // Reads follow writeToParcel field by field. Reordering or adding a field on one side only
    // shifts every later value into the wrong field.
    mid = in.readString();
    mOrderId = in.readString();
    uid = in.readString();
    payAmount = in.readString();
    unit = in.readString();
    phoneNumber = in.readString();
    callbackUrl = in.readString();
    returnUrl = in.readString();
    payType = in.readString();
    sdkType = in.readString();
    channelId = in.readString();
    orderName = in.readString();
    checksum = in.readString();
    // isRealPhone travels as an int, 1 for true and 0 for false; any other int reads as false.
    isRealPhone = in.readInt() == 1;
    country = in.readString();
    productId = in.readString();
    userName = in.readString();
    email = in.readString();
    // Raw HashMap casts. The maps are restored by Java deserialization, so PaymentOptionInfo keys
    // must stay Serializable.
    mExtMap = (HashMap) in.readSerializable();
    mExtPayType = (HashMap) in.readSerializable();
  }

  public static final Creator<PayOrder> CREATOR = new Creator<PayOrder>() {
    @Override
    public PayOrder createFromParcel(Parcel in) {
      return new PayOrder(in);
    }

    @Override
    public PayOrder[] newArray(int size) {
      return new PayOrder[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(
      Parcel dest,
      int flags
  ) {
    // The write order must match the Parcel constructor's read order exactly.
    dest.writeString(mid);
    dest.writeString(mOrderId);
    dest.writeString(uid);
    dest.writeString(payAmount);
    dest.writeString(unit);
    dest.writeString(phoneNumber);
    dest.writeString(callbackUrl);
    dest.writeString(returnUrl);
    dest.writeString(payType);
    dest.writeString(sdkType);
    dest.writeString(channelId);
    dest.writeString(orderName);
    dest.writeString(checksum);
    dest.writeInt(isRealPhone ? 1 : 0);
    dest.writeString(country);
    dest.writeString(productId);
    dest.writeString(userName);
    dest.writeString(email);
    // writeSerializable fails if any key or value in either map is not serializable.
    dest.writeSerializable(mExtMap);
    dest.writeSerializable(mExtPayType);
  }

  /**
   * Builds a one-line text of the scalar order fields; the two ext maps are left out.
   */
  public String printString() {
    return "mid :" + mid +
        ", mOrderId :" + mOrderId +
        ", uid :" + uid +
        ", payAmount :" + payAmount +
        ", unit :" + unit +
        ", phoneNumber :" + phoneNumber +
        ", callbackUrl :" + callbackUrl +
        ", returnUrl :" + returnUrl +
        ", payType :" + payType +
        ", country :" + country +
        ", productId :" + productId +
        ", channelId :" + channelId +
        ", orderName :" + orderName +
        ", sdkType :" + sdkType +
        ", checksum :" + checksum +
        ", isRealPhone :" + isRealPhone +
        ", userName :" + userName +
        ", email :" + email;
  }

  public String getMid() {
    return mid;
  }

  public String getmOrderId() {
    return mOrderId;
  }

  public String getUid() {
    return uid;
  }

  public String getPayAmount() {
    return payAmount;
  }

  public String getUnit() {
    return unit;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public String getCallbackUrl() {
    return callbackUrl;
  }

  public String getReturnUrl() {
    return returnUrl;
  }

  /**
   * Returns the raw payType field. getPayType(PaymentOption, String) below computes its result
   * through PayOptionLogic instead.
   */
  public String getSelectPayType() {
    return payType;
  }

  public String getChannelId() {
    return channelId;
  }

  public String getOrderName() {
    return orderName;
  }

  public String getSdkType() {
    return sdkType;
  }

  public String getChecksum() {
    return checksum;
  }

  public String getCountry() {
    return country;
  }

  public String getProductId() {
    return productId;
  }

  public String getUserName() {
    return userName;
  }

  public String getEmail() {
    return email;
  }

  public void setMid(String mid) {
    this.mid = mid;
  }

  public void setmOrderId(String mOrderId) {
    this.mOrderId = mOrderId;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public void setPayAmount(String payAmount) {
    this.payAmount = payAmount;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public void setCallbackUrl(String callbackUrl) {
    this.callbackUrl = callbackUrl;
  }

  public void setReturnUrl(String returnUrl) {
    this.returnUrl = returnUrl;
  }

  public void setPayType(String payType) {
    this.payType = payType;
  }

  public void setChannelId(String channelId) {
    this.channelId = channelId;
  }

  public void setOrderName(String orderName) {
    this.orderName = orderName;
  }

  public void setSdkType(String sdkType) {
    this.sdkType = sdkType;
  }

  public void setChecksum(String checksum) {
    this.checksum = checksum;
  }

  public boolean isRealPhone() {
    return isRealPhone;
  }

  public void setRealPhone(boolean realPhone) {
    isRealPhone = realPhone;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  /**
   * 获取支付类型.
   *
   * @return 支付类型
   */
  public String getPayType(PaymentOption option, String sdkType) {
    // Delegates to PayOptionLogic.getPayType2, passing this order together with the option and the
    // SDK type.
    return PayOptionLogic.getPayType2(this, option, sdkType);
  }

  public void putExtPayType(PaymentOptionInfo option, String sdkType) {
    // Does nothing when mExtPayType is null; a second put for an equal key replaces the earlier
    // SDK type.
    if (mExtPayType != null) {
      mExtPayType.put(option, sdkType);
    }
  }

  public String getExtPayType(PaymentOptionInfo option) {
    if (mExtPayType != null) {
      // Returns null both for an unknown option and for a null map.
      return mExtPayType.get(option);
    } else {
      return null;
    }
  }
}
