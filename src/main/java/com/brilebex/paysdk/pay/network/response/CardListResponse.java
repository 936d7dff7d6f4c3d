package com.brilebex.paysdk.pay.network.response;

import com.brilebex.paysdk.pay.model.Card;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response body of the card list request. Gson fills the fields; only a status of 1 counts as success.
 */
public class CardListResponse {
    public int status;

    public String msg;

    @SerializedName("card_list")
    public List<Card> cardList;

    public List<Card> getCardList() {
        return cardList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuc() {
        return status == 1;
    }
}
