/*
 * Pairs a payment option with a code as a final, serializable value whose equality and hash cover
 * both parts, so it can serve as a HashMap key and survive Java serialization.
 */
package com.brilebex.paysdk.pay.model;

import java.io.Serializable;

/** 支付方式信息.(PaymentOption 和 code) */
public class PaymentOptionInfo implements Serializable {

  public final PaymentOption mOption;

  public final String mCode;

  public PaymentOptionInfo(PaymentOption option, String code) {
    mOption = option;
    mCode = code;
  }

  public PaymentOption getOption() {
    return mOption;
  }

  public String getCode() {
    return mCode;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PaymentOptionInfo)) return false;

    PaymentOptionInfo that = (PaymentOptionInfo) o;

    if (mOption != that.mOption) return false;
    // Two infos with the same option and null codes are equal; a null code and a non-null code are
    // not.
    return mCode != null ? mCode.equals(that.mCode) : that.mCode == null;
  }

  @Override
  public int hashCode() {
    // Null parts hash as 0, consistent with equals: the same option and code always give the same
    // hash.
    int result = mOption != null ? mOption.hashCode() : 0;
    result = 31 * result + (mCode != null ? mCode.hashCode() : 0);
    return result;
  }
}
