/*
 * Runs the card entry screen for one order, in a mode chosen by the intent's action extra. Action
 * 1 with a card extra shows a reduced form: masked number, CVV field and a delete button. Any
 * other case shows the full new-card form. init must run first, because it sets orderId, action
 * and card, which every later call reads. updateSubmitState enables the save button by the current
 * mode's checks. submitCard starts a PayTask.CardPayTask and finishes with result 20002 on
 * success. deleteCard sends a DeleteCardRequest, then clears PaymentListCache.cards and finishes
 * with 20001 whatever the outcome.
 */
package app.payment.card.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.pellerix.voice.R;
import com.brilebex.paysdk.pay.model.Card;
import com.brilebex.paysdk.pay.model.PayOrder;
import com.brilebex.paysdk.pay.mvp.card.CardActivity;
import com.brilebex.paysdk.pay.network.response.DeleteCardResponse;

import app.pay.callback.ui.PayUiUtils;
import p.a.b.f.h.request.DeleteCardRequest;
import p.pay.order.PayTaskCallback;
import p.pay.order.task.PayTask;
import pay.util.PayReportUtil;
import pay.util.PaymentListCache;
import app.core.Logger;
import pay.service.net.ResponseCallback;
import pay.manager.PayManager;
import app.ui.pay.BasePayActivity;

public class CardPresenter implements CardView2 {
    public final Logger.LogTag logger = new Logger.LogTag("CardPresenter");

    public ComponentActivity activity;
    public final CardViewRef<CardView2> view;
    public String orderId;
    /**
     * The default 2 selects the new-card form; only the value 1 makes isNewCard true.
     */
    public int action = 2;
    public Card card;

    public CardPresenter(ComponentActivity activity, CardViewRef<CardView2> view) {
        this.activity = activity;
        this.view = view;
        ((CardActivity) view).setPresenter(this);
    }


    @Override
    public void showHelp() {
        // The reported type follows the mode: SAVE_CARD_TYPE when action is 1, ADD_CARD_TYPE
        // otherwise.
        PayReportUtil.PayMethodType payMethodType = isNewCard() ? PayReportUtil.PayMethodType.SAVE_CARD_TYPE : PayReportUtil.PayMethodType.ADD_CARD_TYPE;
        PayReportUtil.reportPayTypeBack(activity, orderId, payMethodType);

    }

    @Override
    public void showSupport() {
        PayReportUtil.PayMethodType payMethodType = isNewCard() ? PayReportUtil.PayMethodType.SAVE_CARD_TYPE : PayReportUtil.PayMethodType.ADD_CARD_TYPE;
        PayReportUtil.reportPayTypeShow(activity, orderId, payMethodType);
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void release() {
        activity = null;
    }

    @Override
    public void init(Intent intent) {
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            // A null or empty orderId finishes the screen and returns before action and card are
            // read, so none of the view setup below runs.
            if (TextUtils.isEmpty(orderId)) {
                Logger.error(logger, "orderId can not null!");
                if (view != null) {
                    ((CardActivity) view).finish();
                }
                return;
            }
            action = intent.getIntExtra("action", 2);
            if (isNewCard()) {
                // The card extra is read only in saved-card mode. If the extra is absent, card
                // stays null.
                card = intent.getParcelableExtra("card");
            }
        }

        if (view != null) {
            // Action 1 without a card extra falls back to the full new-card form. So action 1 with
            // a card gives the reduced form, while action 1 without one gives the editable form.
            if (!isNewCard() || card == null) {
                ((CardActivity) view).cardNumberView.setEnabled(true);
                ((CardActivity) view).setTitleRes(R.string.pay_new_card_title);
            } else {
                ((CardActivity) view).findViewById(R.id.pay_tv_card_name_title).setVisibility(View.GONE);
                ((CardActivity) view).nameEditText.setVisibility(View.GONE);
                ((CardActivity) view).expiryTitle.setVisibility(View.GONE);
                ((CardActivity) view).expiryView.setVisibility(View.GONE);
                ((CardActivity) view).deleteButton.setVisibility(View.VISIBLE);
                ((CardActivity) view).saveButton.setText(R.string.pay_card_proceed);
                ((CardActivity) view).cardNumberView.setText(card.getMaskedCard());
                ((CardActivity) view).cardNumberView.setEnabled(false);
                ((CardActivity) view).cvvEditText.requestFocus();
                ((CardActivity) view).setTitleRes(R.string.pay_history_card_title);
            }
        }
    }

    @Override
    public void updateSubmitState(String cardHolderName, String cardNumber, String expMonth, String expYear, String cvv) {
        if (view == null) {
            return;
        }
        boolean enable;
        // Saved-card mode checks the number, the CVV and that the saved card has an id. The name
        // and expiry fields are hidden, so they are not checked.
        if (isNewCard() && card != null) {
            String cardId = card.getCardId();
            enable = PayUiUtils.isCardNumberValid(cardNumber) && !TextUtils.isEmpty(cardId)
                    && PayUiUtils.isCvvValid(cvv);
        } else {
            // The expiry year is passed before the month, the same order submitCard uses for this
            // check.
            enable = PayUiUtils.isCardInfoValid(cardNumber, cardHolderName, expYear, expMonth, cvv);
        }
        if (!enable) {
            ((CardActivity) view).saveButton.setEnabled(false);
        } else {
            ((CardActivity) view).saveButton.setEnabled(true);
        }
    }

    @Override
    public void submitCard(String cardHolderName, String cardNumber, String expMonth, String expYear, String cvv) {
        // After release the activity is null, so submission is logged and dropped.
        if (activity == null) {
            Logger.error(logger, "submitCard fail, Activity null");
            return;
        }
        PayOrder order = PayManager.getInstance().getPayOrder(orderId);
        boolean isRealPayment = order != null && order.isRealPhone();
        PayTask.CardPayTask cardPayTask = null;
        // These checks match updateSubmitState, so an enabled button normally produces a task. If
        // the saved-card checks fail, nothing happens and nothing is logged.
        if (isNewCard() && card != null) {
            String cardId = card.getCardId();
            if (PayUiUtils.isCardNumberValid(cardNumber) && !TextUtils.isEmpty(cardId) && PayUiUtils.isCvvValid(cvv)) {
                String savedCardId = card.getCardId();
                // A saved-card task carries no expiry or holder name. The saved card's id travels
                // in cardInfo instead.
                cardPayTask = new PayTask.CardPayTask(cardNumber, null, null, null, cvv);
                cardPayTask.cardInfo = savedCardId;
            }
        } else if (PayUiUtils.isCardInfoValid(cardNumber, cardHolderName, expYear, expMonth, cvv)) {
            cardPayTask =
                    new PayTask.CardPayTask(cardNumber, expYear, expMonth, cardHolderName, cvv);
            // For a new card, cardInfo is null, so the task receives no saved-card id.
            cardPayTask.cardInfo = null;
        } else {
            Logger.error(logger, "Card info error");
        }
        if (cardPayTask != null) {
            // Only onStart and onSuccess are overridden here. Loading is shown when the task
            // starts, and the screen closes on success.
            cardPayTask.start(orderId, new PayTaskCallback() {
                @Override
                public void onStart() {
                    if (view != null) {
                        ((BasePayActivity) view).showLoading();
                    }
                }

                @Override
                public void onSuccess() {
                    if (view != null) {
                        Activity act = (CardActivity) view;
                        // Result 20002 tells the caller that payment succeeded, distinct from
                        // 20001 after a delete.
                        act.setResult(20002);
                        act.finish();
                    }
                }
            }, activity);
        }
    }

    @Override
    public void deleteCard() {
        PayOrder order = PayManager.getInstance().getPayOrder(orderId);
        String phone = PayUiUtils.getOrderPhone(order);
        // Deletion needs an order, a card, a live activity and a non-empty phone. Otherwise the
        // method does nothing, with no log and no loading indicator.
        if (order != null && card != null && activity != null && !TextUtils.isEmpty(phone)) {
            if (view != null) {
                ((BasePayActivity) view).showLoading();
            }
            DeleteCardRequest.create(activity,
                    phone,
                    card.getCardId(),
                    "cashfree_WAP",
                    order.getMid(),
                    PayManager.getInstance().isDebugMode(),
                    new ResponseCallback() {
                        @Override
                        public void onError(Exception e, Object param) {
                            if (e != null) {
                                Logger.error(logger, "delete card onResponseFailure :" + e.getMessage());
                            } else {
                                Logger.error(logger, "delete card onResponseFailure");
                            }

                            //RemoveCard
                            synchronized (PaymentListCache.cards) {
                                // The cache is cleared even when the request fails. The card
                                // option screen then finds it empty and fetches the list from the
                                // server on its next load.
                                PaymentListCache.cards.clear();
                            }
                            if (view != null) {
                                CardActivity act = (CardActivity) view;
                                act.setResult(20001);
                                act.hideLoading();
                                act.finish();
                            }
                        }

                        @Override
                        public void onSuccess(Object result, Object param, boolean isNoNetwork2) {
                            DeleteCardResponse data = (DeleteCardResponse) result;
                            if (data != null) {
                                if (data.isSuc()){
                                    Logger.info(logger, "delete card success");
                                } else {
                                    Logger.error(logger, "delete card Error :" + data.getMsg());
                                }
                            }

                            //RemoveCard
                            synchronized (PaymentListCache.cards) {
                                // Success and server-reported errors are handled alike: the cache
                                // is cleared and the screen closes with 20001.
                                PaymentListCache.cards.clear();
                            }
                            if (view != null) {
                                CardActivity act = (CardActivity) view;
                                act.setResult(20001);
                                act.hideLoading();
                                act.finish();
                            }
                        }
                    }
            ).execute();
        }

    }

    // true when the intent's action asks to pay with a saved card
    public final boolean isNewCard() {
        // Any action other than 1, including the default 2, means the full new-card form.
        return action == 1;
    }
}
