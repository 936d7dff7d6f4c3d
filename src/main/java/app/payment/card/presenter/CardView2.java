/*
 * Operations that the card entry screen calls on its presenter: setup from the intent, help and
 * support reports, submit-button validation, payment submission and saved-card deletion.
 */
package app.payment.card.presenter;

import android.content.Intent;

import app.ui.base.Releasable;

public interface CardView2 extends Releasable {
    void showHelp();

    void showSupport();

    String getOrderId();

    void init(Intent intent);

    void deleteCard();

    void updateSubmitState(String cardHolderName, String cardNumber, String expMonth, String expYear, String cvv);

    void submitCard(String cardHolderName, String cardNumber, String expMonth, String expYear, String cvv);
}
