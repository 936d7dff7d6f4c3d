/*
 * Holds one saved bank card as Gson-mapped string fields and passes it between components as a
 * Parcelable. The Parcel constructor reads the five strings in exactly the order writeToParcel
 * writes them. The copy constructor duplicates a card, including the add-card flag.
 */
package com.brilebex.paysdk.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** Card model. */
public class Card extends HeaderListData implements Parcelable {

  /** 是否为添加新卡类型 */
  public boolean isAddCard = false;

  @SerializedName("bankName")
  public String mBankName;

  @SerializedName("cardId")
  public String mCardId;

  @SerializedName("cardScheme")
  public String mCardScheme;

  @SerializedName("cardType")
  public String mCardType;

  @SerializedName("maskedCard")
  public String mMaskedCard;

  public Card() {}

  /**
   * Reads must stay in the same order as writeToParcel, so adding a field means changing both
   * methods together; otherwise every later string lands in the wrong field.
   */
  public Card(Parcel in) {
    mBankName = in.readString();
    mCardId = in.readString();
    mCardScheme = in.readString();
    mCardType = in.readString();
    mMaskedCard = in.readString();
  }

  public Card(Card card) {
    // A null source leaves every field at its default, giving an empty card with isAddCard false.
    if (card != null) {
      mBankName = card.mBankName;
      mCardId = card.mCardId;
      mCardScheme = card.mCardScheme;
      mCardType = card.mCardType;
      mMaskedCard = card.mMaskedCard;
      isAddCard = card.isAddCard;
    }
  }

  public static final Creator<Card> CREATOR =
      new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
          return new Card(in);
        }

        @Override
        public Card[] newArray(int size) {
          return new Card[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mBankName);
    dest.writeString(mCardId);
    dest.writeString(mCardScheme);
    dest.writeString(mCardType);
    dest.writeString(mMaskedCard);
  }

  public String getCardId() {
    return mCardId;
  }

  public String getMaskedCard() {
    return mMaskedCard;
  }

  public boolean isAddCard() {
    return isAddCard;
  }

  public void setAddCard(boolean addCard) {
    this.isAddCard = addCard;
  }
}
