/*
 * Lists the payment methods, each with a display name. get maps a display name back to its
 * constant and falls back to NULL.
 */
package com.brilebex.paysdk.pay.model;

/** Payment option */
public enum PaymentOption {
  CARD("Card"),
  UPI("Upi"),
  NET_BANKING("Net Banking"),
  WALLETS("Wallets"),
  SimplePay("SimplePay"),
  WebPay("WebPay"),
  NULL("");

  public String name;

  PaymentOption(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public static boolean isNetBanking(PaymentOption option) {
    return option == NET_BANKING;
  }

  public static boolean isWallets(PaymentOption option) {
    return option == WALLETS;
  }

  /**
   * Matching is exact and case-sensitive. "Net Banking" gives NET_BANKING, while "net banking",
   * "NetBanking" or null fall through to NULL.
   */
  public static PaymentOption get(String name) {
    if (CARD.name.equals(name)) {
      return CARD;
    }
    if (UPI.name.equals(name)) {
      return UPI;
    }
    if (NET_BANKING.name.equals(name)) {
      return NET_BANKING;
    }
    if (WALLETS.name.equals(name)) {
      return WALLETS;
    }
    if (SimplePay.name.equals(name)) {
      return SimplePay;
    }
    if (WebPay.name.equals(name)) {
      return WebPay;
    }
    NULL.name.equals(name);
    return NULL;
  }
}
