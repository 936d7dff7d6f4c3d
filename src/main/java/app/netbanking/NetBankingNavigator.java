/*
 * Pay task callback for the net banking screen. On start it shows the loading indicator, and on
 * success it closes the NetBankingActivity. Both steps do nothing when the presenter has no view.
 */
package app.netbanking;

import com.brilebex.paysdk.pay.mvp.netbanking.NetBankingActivity;

import app.ui.pay.BasePayActivity;
import p.pay.order.PayTaskCallback;

public class NetBankingNavigator extends PayTaskCallback {

    public final NetBankingPresenter presenter;

    public NetBankingNavigator(NetBankingPresenter presenter) {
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
        NetBankingHost<NetBankingBasePresenter> view = presenter.view;
        if (view == null) {
            return;
        }
        ((NetBankingActivity) view).finish();
    }
}
