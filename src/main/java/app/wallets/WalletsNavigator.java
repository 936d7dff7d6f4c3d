/*
 * Pay task callback for the wallets screen. On start it shows the loading indicator, and on
 * success it closes the WalletsActivity. Both steps do nothing when there is no view.
 */
package app.wallets;

import com.brilebex.paysdk.pay.mvp.wallets.WalletsActivity;

import app.ui.pay.BasePayActivity;
import p.pay.order.PayTaskCallback;

public class WalletsNavigator extends PayTaskCallback {

    public final WalletsPresenter presenter;

    public WalletsNavigator(WalletsPresenter presenter) {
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
        WalletsHost<WalletsBasePresenter> view = presenter.view;
        if (view == null) {
            return;
        }
        ((WalletsActivity) view).finish();
    }
}
