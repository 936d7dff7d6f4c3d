/*
 * Lists a user's cards for one order, with the list itself handled by the base list activity and
 * R.string.pay_card_not_found_tip as its empty text. onCreate creates the presenter, gives it the
 * launch intent, then calls loadCards and showSupport in that order. Clicking an item opens
 * CardActivity with request code 10001, in add mode or edit mode, and reports which kind was
 * chosen. A result code of 20001 reloads the list and 20002 closes this screen.
 */
package com.brilebex.paysdk.pay.mvp.card.option;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.pellerix.voice.R;
import com.brilebex.paysdk.pay.model.Card;
import com.brilebex.paysdk.pay.model.HeaderListData;
import com.brilebex.paysdk.pay.mvp.card.CardActivity;

import app.ui.base.Releasable;
import app.ui.pay.BasePayListActivity;
import pay.util.PayReportUtil;
import app.payment.list.BaseListAdapter.OnItemClickListener;
import app.payment.card.option.presenter.CardOptionPresenter;
import app.payment.card.option.presenter.CardOptionView;
import app.payment.card.option.presenter.CardOptionViewRef;

/**
 * Use Card To Pay
 */

public class CardOptionActivity extends BasePayListActivity<Card> implements CardOptionViewRef<CardOptionView>,
        OnItemClickListener {

    public CardOptionView presenter;

    public void setPresenter(Releasable presenter) {
        this.presenter = (CardOptionView) presenter;
    }

    /**
     * Returns silently when orderId is empty or activity is null; orderId is the only extra placed
     * in the intent.
     */
    public static void start(Activity activity, String orderId, int requestCode) {
        if(TextUtils.isEmpty(orderId)) {
            return;
        }
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CardOptionActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (presenter == null) {
            presenter = new CardOptionPresenter(this, this);
        }
        presenter.init(getIntent());

        if (presenter != null) {
            presenter.loadCards();
        }
        if (presenter != null) {
            presenter.showSupport();
        }
    }

    @Override
    public int getEmptyTextResId() {
        return R.string.pay_card_not_found_tip;
    }

    @Override
    public String getOrderId() {
        return presenter != null ? presenter.getOrderId() : null;
    }

    @Override
    public void onItemClick(View view, HeaderListData item, int position) {
        // The cast assumes every clicked item is a Card; any other HeaderListData throws
        // ClassCastException.
        openCard((Card) item);
    }

    public void openCard(Card card) {
        String orderId = getOrderId();
        // The orderId comes from the presenter, so with no presenter nothing opens.
        if (card == null || TextUtils.isEmpty(orderId)) {
            return;
        }
        PayReportUtil.PayMethodType type;
        // A card with isAddCard set is the add entry and gets no card extra; both branches use
        // request code 10001, so onActivityResult handles them alike.
        if (card.isAddCard()) {
            type = PayReportUtil.PayMethodType.ADD_CARD_TYPE;
            CardActivity.startAddCard(this, orderId, 10001);
        } else {
            type = PayReportUtil.PayMethodType.SAVE_CARD_TYPE;
            CardActivity.startEditCard(this, orderId, card, 10001);
        }

        // The report is sent after the launch; orderId was checked non-empty above, so neither
        // starter returns early on it.
        PayReportUtil.reportPayTypeClick(this, orderId, type);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (presenter != null) {
            presenter.showHelp();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Example: a child screen returning 20001 reloads cards from the presenter, 20002 finishes
        // this activity, and any other code, such as a cancel, leaves the screen unchanged.
        if (requestCode == 10001) {
            if (resultCode == 20001) {
                if(presenter != null) {
                    presenter.loadCards();
                }
            } else if (resultCode == 20002) {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(presenter != null) {
            presenter.release();
        }
    }
}
