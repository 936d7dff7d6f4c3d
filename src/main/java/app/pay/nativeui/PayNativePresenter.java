/*
 * Contract the list fragment uses to start loading and to pass on row taps; release comes from
 * Releasable.
 */
package app.pay.nativeui;

import com.brilebex.paysdk.pay.model.PayNativeListData;

import app.ui.base.Releasable;

public interface PayNativePresenter extends Releasable {

    void loadData();

    void onItemClick(PayNativeListData item);
}
