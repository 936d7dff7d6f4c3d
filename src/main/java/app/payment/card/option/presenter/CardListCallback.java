/*
 * Receives the result of a saved-card list request for a CardOptionPresenter. On a successful
 * response that has a list, it reverses the list, replaces the presenter's cardList with it, and
 * refills the shared PaymentListCache.cards with copies while holding the lock on that list. A
 * failed response, a missing list or a request error is only logged. Every path ends in
 * presenter.showCards(), which hides the loading indicator and rebuilds the list.
 */
package app.payment.card.option.presenter;

import com.brilebex.paysdk.pay.model.Card;
import com.brilebex.paysdk.pay.network.response.CardListResponse;

import java.util.Collections;
import java.util.List;

import pay.util.PaymentListCache;
import app.core.Logger;
import pay.service.net.ResponseCallback;

public class CardListCallback implements ResponseCallback {
    public final CardOptionPresenter presenter;

    public CardListCallback(CardOptionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Exception e, Object param) {
        if (e != null) {
            Logger.error(presenter.logger, "card onResponseFailure :" + e.getMessage());
        } else {
            Logger.error(presenter.logger, "card onResponseFailure");
        }
        // The error path still renders the screen: showCards adds the header and the add-card row
        // around whatever cardList already holds.
        presenter.showCards();
    }

    @Override
    public void onSuccess(Object result, Object param, boolean isNoNetwork2) {
        CardListResponse data = (CardListResponse) result;
        if (data != null) {
            if (data.isSuc() && data.getCardList() != null) {
                Logger.info(presenter.logger, "card success :" + data.getCardList().size());
                // The response list is reversed in place before it is copied, so cards arriving as
                // [A, B, C] are shown and cached as [C, B, A].
                Collections.reverse(data.getCardList());

                presenter.cardList.clear();
                presenter.cardList.addAll(data.getCardList());

                //AddCard
                List<Card> plist = presenter.cardList;
                // The same list object is locked where loadCards copies the cache and where card
                // deletion clears it. The copy constructor keeps cache entries separate from the
                // Card objects shown on screen.
                synchronized (PaymentListCache.cards) {
                    PaymentListCache.cards.clear();
                    for (Card card : plist) {
                        PaymentListCache.cards.add(new Card(card));
                    }
                }
            } else {
                Logger.error(presenter.logger, "card Error :" + data.getMsg());
            }
        }
        // This runs even when data is null or unsuccessful, so the loading indicator is always
        // hidden.
        presenter.showCards();
    }
}
