/*
 * Net-banking bank entry with a code, an icon and an enable flag, built from JSON or copied from
 * another entry.
 */
package com.brilebex.paysdk.pay.model;

import com.google.gson.annotations.SerializedName;

/** 网银数据模型. */
public class NetBanking extends HeaderListData {

  public static final String CODE = "code";
  public static final String NAME = "name";

  @SerializedName(CODE)
  public final String mCode;

  @SerializedName("enable")
  public int mEnable;

  @SerializedName("icon")
  public final String mIconUri;

  public NetBanking(NetBanking nb) {
    // Copies every field and passes the source's name to the superclass; a null source throws
    // NullPointerException on this first call.
    super(nb.getName());
    mCode = nb.getCode();
    mIconUri = nb.getIcon();
    mEnable = nb.mEnable;
  }

  public NetBanking(String name, String code, String iconUri) {
    // mEnable is left at 0 here, so isEnable returns false until the field is set to 1.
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
