/*
 * Abstract base for wallet presenters; it adds nothing to BasePayPresenter.
 */
package app.wallets;

import app.ui.pay.BasePayPresenter;

public abstract class WalletsBasePresenter extends BasePayPresenter {
}
