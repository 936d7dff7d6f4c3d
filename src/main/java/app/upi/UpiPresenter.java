/*
 * Builds and shows the list of installed UPI apps for an order. Task 1 runs in onBackground: it
 * gets from PayUiUtils the channel names for the order's UPI pay type, looks each one up as an
 * installed package, and appends a UpiClient with the package's label and icon to items. When task
 * 1 finishes, onFinished puts a header above any entries and installs the list in the activity's
 * RecyclerView.
 */
package app.upi;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;

import com.pellerix.voice.R;
import com.brilebex.paysdk.pay.model.HeaderListData;
import com.brilebex.paysdk.pay.model.PayOrder;
import com.brilebex.paysdk.pay.model.PaymentOption;
import com.brilebex.paysdk.pay.model.UpiClient;
import com.brilebex.paysdk.pay.mvp.upi.UpiClientActivity;

import java.util.List;

import pay.manager.PayManager;
import app.core.Logger;
import app.payment.list.BaseListAdapter;
import app.payment.list.UpiClientListAdapter;
import app.pay.callback.ui.PayUiUtils;

public class UpiPresenter extends UpiBasePresenter {

    public final Logger.LogTag logTag = new Logger.LogTag("UpiPresenter");
    /**
     * The constructor casts this to UpiClientActivity and registers the presenter with it, so it
     * must be a non-null UpiClientActivity.
     */
    public final UpiHost<UpiBasePresenter> view;

    public ComponentActivity activity;
    public String orderId;
    /**
     * Adapter rows; task 1 appends to this list without clearing it first.
     */
    public List<HeaderListData> items;

    public UpiPresenter(ComponentActivity activity, UpiHost<UpiBasePresenter> view) {
        this.activity = activity;
        this.view = view;
        ((UpiClientActivity) view).setPresenter(this);
    }

    /**
     * Clearing activity makes task 1 return without doing any work after release.
     */
    @Override
    public void release() {
        super.release();
        activity = null;
    }

    @Override
    public void onBackground(int taskId) {
        if (taskId == 1) {
            if (activity == null) {
                return;
            }

            try {
                PackageManager packageManager = activity.getApplicationContext().getPackageManager();

                PayOrder orderInfo = PayManager.getInstance().getPayOrder(orderId);
                // With no stored order the pay type is null, and it is passed to getChannelNames
                // as null.
                String payMethod = orderInfo != null ? orderInfo.getPayType(PaymentOption.UPI, null) : null;

                List<String> linkedUriSchemes = PayUiUtils.getChannelNames(activity, payMethod);
                for (String uriScheme : linkedUriSchemes) {
                    // Each channel name is looked up as an installed package name.
                    PackageInfo packageInfo = packageManager.getPackageInfo(uriScheme, PackageManager.GET_GIDS);
                    if (packageInfo != null) {
                        String packageName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                        Drawable packageLogo = packageInfo.applicationInfo.loadIcon(packageManager);
                        // An entry needs a non-empty name, a non-empty label and a loaded icon;
                        // any other package is skipped.
                        if (!TextUtils.isEmpty(uriScheme) && !TextUtils.isEmpty(packageName) && packageLogo != null) {
                            UpiClient upiClient = new UpiClient(uriScheme, packageName, packageLogo);
                            items.add(upiClient);
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void onFinished(int taskId) {
        if (taskId == 1) {
            // With no apps found, no header is added, but the empty list is still installed.
            if (items.size() == 0) {
                Logger.error(logTag, "upi list null");
            } else {
                // The header text is the localized UPI label in upper case, placed above all
                // entries.
                items.add(0, new HeaderListData(activity.getString(R.string.pay_native_upi).toUpperCase()));
            }

            if (view != null) {
                UpiClientActivity upiClientActivity = (UpiClientActivity) view;
                BaseListAdapter adapter = new UpiClientListAdapter((List) items);
                adapter.listener = upiClientActivity;
                upiClientActivity.recyclerView.setAdapter(adapter);
            }
        }
    }
}
