/*
 * Abstract base for net banking presenters; it adds nothing to BasePayPresenter.
 */
package app.netbanking;

import app.ui.pay.BasePayPresenter;

public abstract class NetBankingBasePresenter extends BasePayPresenter {
}
