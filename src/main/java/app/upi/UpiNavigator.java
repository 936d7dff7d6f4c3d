/*
 * Pay task callback for the UPI screen. On start it shows the loading indicator, and on success it
 * closes the UpiClientActivity. Both steps do nothing without a view.
 */
package app.upi;

import com.brilebex.paysdk.pay.mvp.upi.UpiClientActivity;

import app.ui.pay.BasePayActivity;
import p.pay.order.PayTaskCallback;

public class UpiNavigator extends PayTaskCallback {

    public final UpiPresenter presenter;

    public UpiNavigator(UpiPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if (presenter.view != null) {
            ((BasePayActivity) presenter.view).showLoading();
        }
    }

    @Override
    public void onSuccess() {
        UpiHost<UpiBasePresenter> view = presenter.view;
        if (view == null) {
            return;
        }
        ((UpiClientActivity) view).finish();
    }
}
