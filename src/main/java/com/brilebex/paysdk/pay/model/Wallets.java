/*
 * Wallet entry with a code, an icon and an enable flag, filled by Gson or copied from another
 * entry.
 */
package com.brilebex.paysdk.pay.model;

import com.google.gson.annotations.SerializedName;

/** Wallets data model. */
public class Wallets extends HeaderListData implements Cloneable {

  public static final String CODE = "code";
  public static final String NAME = "name";

  @SerializedName(CODE)
  public final String mCode;

  @SerializedName("icon")
  public final String mIconUri;

  @SerializedName("enable")
  public int mEnable;

  public Wallets(Wallets wallets) {
    // Copies the name, code, icon and enable flag; a null source throws NullPointerException on
    // this first call.
    super(wallets.getName());
    mCode = wallets.getCode();
    mIconUri = wallets.getIcon();
    mEnable = wallets.mEnable;
  }

  public Wallets(String name, String code, String iconUri) {
    // mEnable stays 0 here, so isEnable returns false until the field is set to 1.
    super(name);
    mCode = code;
    mIconUri = iconUri;
  }

  public String getCode() {
    return mCode;
  }

  public String getIcon() {
    return mIconUri;
  }

  public boolean isEnable() {
    return mEnable == 1;
  }
}
