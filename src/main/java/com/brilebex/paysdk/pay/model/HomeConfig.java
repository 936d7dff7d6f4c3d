/*
 * Describes one section of the home list as read by Gson: a type string, an enable flag, a
 * priority and the section's entries. Sorting a list of these orders the sections by priority.
 */
package com.brilebex.paysdk.pay.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** list sort config. */
public class HomeConfig implements Comparable<HomeConfig> {

  public static final String TYPE_CARD = "card";
  public static final String TYPE_OPTIONS = "options";
  public static final String TYPE_RECENTLY = "recently";
  public static final String TYPE_OTHERS = "others";

  @SerializedName("type")
  public String type;

  @SerializedName("enable")
  public int mEnable;

  @SerializedName("priority")
  public int priority;

  @SerializedName("list")
  public List<PayNativeListData> dataList;

  public boolean isEnable() {
    // Only the value 1 counts as enabled; 0, 2, or an absent field that stays 0 all read as
    // disabled.
    return mEnable == 1;
  }

  public String getType() {
    return type;
  }

  public int getPriority() {
    return priority;
  }

  public List<PayNativeListData> getDataList() {
    return dataList;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public void setDataList(List<PayNativeListData> dataList) {
    this.dataList = dataList;
  }

  @Override
  public int compareTo(HomeConfig o) {
    // Sorts by ascending priority. With priorities 3 and 1, 3 - 1 = 2 is positive, so the
    // priority-1 section sorts first.
    return priority - o.priority;
  }
}
