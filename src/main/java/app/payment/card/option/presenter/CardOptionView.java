/*
 * Operations that the card selection screen calls on its presenter, plus release from Releasable.
 */
package app.payment.card.option.presenter;

import android.content.Intent;

import app.ui.base.Releasable;

public interface CardOptionView extends Releasable {
    void showHelp();

    void showSupport();

    String getOrderId();

    void init(Intent intent);

    void loadCards();
}
