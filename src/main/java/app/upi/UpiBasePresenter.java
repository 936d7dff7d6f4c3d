/*
 * Abstract base for UPI presenters; it adds nothing to BasePayPresenter.
 */
package app.upi;

import app.ui.pay.BasePayPresenter;

public abstract class UpiBasePresenter extends BasePayPresenter {
}
