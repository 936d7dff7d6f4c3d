/*
 * Gson-mapped group of pay options: a pay type string, an SDK type string, and the list of options
 * read from the JSON key "ext".
 */
package com.brilebex.paysdk.pay.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayOptionData {

  @SerializedName("pay_type")
  public String payType;

  @SerializedName("sdk_type")
  public String sdkType;

  /**
   * Filled from the JSON key "ext". It stays null when the key is absent, since the constructor
   * creates no list.
   */
  @SerializedName("ext")
  public List<PayOption> payOptionList;

  public PayOptionData() {}

  public List<PayOption> getPayOptionList() {
    return payOptionList;
  }

  public String getPayType() {
    return payType;
  }

  public String getSdkType() {
    return sdkType;
  }

  public void setPayOptionList(List<PayOption> payOptionList) {
    this.payOptionList = payOptionList;
  }

  public void setPayType(String payType) {
    this.payType = payType;
  }

  public void setSdkType(String sdkType) {
    this.sdkType = sdkType;
  }
}
