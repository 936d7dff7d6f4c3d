/*
 * Row model for the custom payment list. Each instance carries a view type from the TYPE_
 * constants, display text, an icon as a URI or a Drawable, a priority, a corner style and an
 * enable flag. Gson fills the serialized fields, while the Builder assembles rows in code, and
 * build copies each of its fields onto a new instance. copy reuses the Builder to make a separate
 * row with the same values, and compareTo sorts rows by ascending priority.
 */
package com.brilebex.paysdk.pay.model;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p/>
 * 自定义列表的数据模型.
 */
public class PayNativeListData implements Comparable<PayNativeListData> {

  /**
   * 标题,如网银类型
   */
  public static final int TYPE_HEADER               = 0;

  /**
   * 银行卡类型
   */
  public static final int TYPE_VALUE_CARD           = 1;

  /**
   * 添加一个新的银行卡
   */
  public static final int TYPE_VALUE_ADD_CARD       = 2;

  /**
   * json列表中的upi数据类型
   */
  public static final int TYPE_VALUE_UPI            = 3;

  /**
   * 账户中的upi数据类型
   */
  public static final int TYPE_VALUE_UPI_LIST       = 4;

  /**
   * json列表中的wallets数据类型
   */
  public static final int TYPE_VALUE_WALLETS        = 5;

  /**
   * 账户中的wallets数据类型
   */
  public static final int TYPE_VALUE_WALLETS_LIST   = 6;

  /**
   * json列表中的netBanking数据类型
   */
  public static final int TYPE_VALUE_NET_BANKING    = 7;

  /**
   * 账户中的bankingNet数据类型
   */
  public static final int TYPE_VALUE_NET_BANKING_LIST = 8;

  /**
   * 账户中的cardBin数据类型
   */
  public static final int TYPE_VALUE_CARD_LIST = 9;

  /**
   * Corner styles stored in cornersBackground. CORNERS_TYPE_NULL is the default for rows made by
   * the no-argument constructor, including those Gson creates, and for rows made by the Builder.
   */
  public static final int CORNERS_TYPE_TOP = 1;
  public static final int CORNERS_TYPE_NULL = 2;
  public static final int CORNERS_TYPE_BOTTOM = 3;
  public static final int CORNERS_TYPE_ALL = 4;

  /**
   * Source-only marker for int parameters that take a CORNERS_TYPE_ value; it has no runtime
   * effect and does not itself restrict the value.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface CornersType {

  }

  @SerializedName("name")
  public String data;

  @SerializedName("type")
  public int    viewType;

  @SerializedName("icon")
  public String iconUri;

  /**
   * transient keeps Gson from reading or writing the Drawable, so it is only ever set in code, for
   * example through Builder.icon(Drawable).
   */
  transient public Drawable iconDrawable;

  @SerializedName("priority")
  public int priority;

  /**
   * Has no SerializedName, so Gson maps it by its field name; otherwise it comes from the Builder
   * or keeps CORNERS_TYPE_NULL.
   */
  public int cornersBackground = CORNERS_TYPE_NULL;

  @SerializedName("code")
  public String                      code;

  @SerializedName("enable")
  public int enable;

  public PayNativeListData() {}

  private PayNativeListData(int viewType, String data) {
    this.viewType = viewType;
    this.data = data;
  }

  public static PayNativeListData copy(PayNativeListData data) {
    // Both icon overloads are applied so that the URI and the Drawable are carried over. The new
    // row holds the same Drawable reference, because build assigns it directly.
    return new Builder(data.viewType, data.data).icon(data.iconUri)
                                                .icon(data.iconDrawable)
                                                .priority(data.priority)
                                                .code(data.code)
                                                .cornersType(data.cornersBackground)
                                                .enable(data.enable)
                                                .build();
  }

  public boolean isEnable() {
    // Only 1 means enabled; the default 0 means disabled.
    return enable == 1;
  }

  @Override
  public int compareTo(PayNativeListData o) {
    // Sorts by ascending priority. Priorities 5 and 2 give 5 - 2 = 3, so the priority-2 row comes
    // first.
    return this.priority - o.priority;
  }

  /**
   * Collects optional row fields. viewType and data are fixed at construction, and every setter
   * returns this for chaining.
   */
  public static class Builder {

    public        String      icon;
    transient public Drawable iconDrawable;

    public final String data;
    public final int    viewType;

    public int                        cornersBackground = CORNERS_TYPE_NULL;
    public              int priority;
    public              int enable;
    public String code;

    public Builder(int viewType, String data) {
      this.viewType = viewType;
      this.data = data;
    }

    public Builder icon(String iconUrl) {
      this.icon = iconUrl;
      return this;
    }

    public Builder icon(Drawable iconDrawable) {
      this.iconDrawable = iconDrawable;
      return this;
    }

    public Builder cornersType(@CornersType int cornersType) {
      this.cornersBackground = cornersType;
      return this;
    }

    public Builder priority(int priority) {
      this.priority = priority;
      return this;
    }

    public Builder code(String code) {
      this.code = code;
      return this;
    }

    public Builder enable(int enable) {
      this.enable = enable;
      return this;
    }

    public PayNativeListData build() {
      PayNativeListData h = new PayNativeListData(viewType, data);
      h.iconUri = icon;
      h.cornersBackground = this.cornersBackground;
      h.code = this.code;
      h.iconDrawable = this.iconDrawable;
      h.priority = this.priority;
      h.enable = this.enable;
      return h;
    }
  }
}
