/*
 * Saves the payment choice of a finished payment in preferences and, for a new order, checks
 * whether that saved choice still applies. saveHistory writes the keys that restorePaymentHistory
 * later reads. Restore answers the listener directly for UPI by matching an installed client. For
 * wallets or net banking it issues a list request, and a check callback class finishes the
 * decision. clearHistory, called from those callbacks and from the fallback callback, resets only
 * the stored option.
 */
package pay.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.core.Logger;
import app.core.PrefsHelper;
import app.pay.callback.ui.PayUiUtils;
import app.pay.nativeui.HistoryLoadListener;
import app.payment.PaymentProvider;
import p.a.b.f.h.request.NetBankingListRequest;
import p.a.b.f.h.request.WalletsListRequest;
import p.pay.order.task.PayTask;
import pay.manager.PayManager;
import pay.manager.PaySdk;
import pay.type.PayOptionLogic;

import com.brilebex.paysdk.pay.model.PayNativeListData;
import com.brilebex.paysdk.pay.model.PayOrder;
import com.brilebex.paysdk.pay.model.PaymentOption;

import java.util.List;

public class PayHistoryUtil {

    public static final Logger.LogTag log = new Logger.LogTag("PayHistoryUtil");

    /**
     * An empty marker type; every use casts it to HistoryLoadListener, so callers must pass an
     * object that also implements that interface.
     */
    public interface HistoryCallback {

    }

    // Checks whether the last used payment choice still applies to this order and reports it to the listener.
    public static void restorePaymentHistory(PayOrder payOrder, boolean isLandscape, HistoryCallback callback) {

        final Context context = PaySdk.getApplication();
        if (payOrder != null) {
            // A missing preference falls back to the NULL option's name.
            PaymentOption historyPaymentOption = PaymentOption.get(PrefsHelper.getString2(context, "historyPaymentOption", PaymentOption.NULL.getName()));
            String historyClient = null;
            String historyPayType = PrefsHelper.getString2(context, "historyPayType", null);
            if (PaymentOption.isWallets(historyPaymentOption) || PaymentOption.isNetBanking(historyPaymentOption)) {
                String historyName = PrefsHelper.getString2(context, "historyName", null);
                String historyPayMethod = PrefsHelper.getString2(context, "historyCode", null);
                String historyTag = PrefsHelper.getString2(context, "historyIcon", null);
                // The saved pay type must equal the one the current order would use for the same
                // option and code; otherwise the choice is stale for this order and the listener
                // gets onFail.
                final String currentPayType = payOrder.getPayType(historyPaymentOption, historyPayMethod);
                if (TextUtils.isEmpty(historyName) || TextUtils.isEmpty(historyTag)
                        || TextUtils.isEmpty(currentPayType) || !TextUtils.equals(historyPayType, currentPayType)) {
                    ((HistoryLoadListener) callback).onFail();
                    return;
                }
                // The row is rebuilt from the saved name, code and icon with enable set to 1, and
                // this row is what the check callbacks hand to onSuccess.
                final PayNativeListData listData = new PayNativeListData.Builder(historyPaymentOption == PaymentOption.NET_BANKING ? 7 : 5, historyName)
                        .code(historyPayMethod).enable(1).icon(historyTag).build();
                if (PaymentOption.isWallets(historyPaymentOption)) {
                    if (context == null || listData == null) {
                        ((HistoryLoadListener) callback).onFail();
                        return;
                    }
                    Logger.info(log, "checkWallets code:" + listData.code);
                    // Code "1009" in landscape skips the list check and starts the payment at
                    // once. When that flow finishes, the fallback callback reports onFail and
                    // clears the history.
                    if ("1009".equals(listData.code) && isLandscape) {
                        PayUiUtils.startPayment(context.getApplicationContext(), historyPayType, PaymentOption.WALLETS, "1009"
                                , new HistoryFallbackCallback(context, callback));
                        return;
                    }
                    // The answer arrives later through WalletsCheckCallback, which calls onSuccess
                    // or onFail; this method returns without answering.
                    WalletsListRequest.create(context.getApplicationContext(), payOrder, PayManager.getInstance().isDebugMode(),
                            new WalletsCheckCallback(callback, listData, historyPayType, context)).execute();
                } else if (PaymentOption.isNetBanking(historyPaymentOption)) {
                    if (context == null || listData == null || TextUtils.isEmpty(historyPayType)) {
                        ((HistoryLoadListener) callback).onFail();
                        return;
                    }
                    // The net banking request needs the provider description as its order type, so
                    // an unknown pay type or an empty description ends the check with onFail.
                    PaymentProvider provider = PayOptionLogic.findPayChannel(historyPayType);
                    String orderType = provider != null ? provider.getDescription() : null;
                    if (TextUtils.isEmpty(orderType)) {
                        ((HistoryLoadListener) callback).onFail();
                        return;
                    }
                    Logger.info(log, "checkNetBanking code:" + listData.code);
                    // historyPayType is passed as the client id, so the fetched lists are cached
                    // under the saved pay type.
                    NetBankingListRequest.create(context.getApplicationContext(), payOrder, orderType, PayManager.getInstance().isDebugMode(),
                            new NetBankingCheckCallback(callback, historyPayType, listData, context)).execute();
                } else {
                    ((HistoryLoadListener) callback).onFail();
                }
                // This return keeps the shared onFail at the end of the method from running for
                // wallets and net banking, whose answer comes from the callbacks.
                return;
            } else if (historyPaymentOption == PaymentOption.UPI) {
                try {
                    historyClient = PrefsHelper.getString2(context, "historyClient", null);
                    final String currentPayType = payOrder.getPayType(PaymentOption.UPI, null);
                    // UPI needs a saved client package and a current UPI pay type equal to the
                    // saved one.
                    if (TextUtils.isEmpty(historyClient) || TextUtils.isEmpty(currentPayType) || !TextUtils.equals(currentPayType, historyPayType)) {
                        ((HistoryLoadListener) callback).onFail();
                        return;
                    }
                    // The saved package is accepted only if it appears among the client names for
                    // this pay type and its label and icon load; otherwise the loop ends and the
                    // final onFail runs.
                    List<String> favUpiClients = PayUiUtils.getChannelNames(context, historyPayType);
                    for (String packageName : favUpiClients) {
                        if (TextUtils.equals(packageName, historyClient)) {
                            final PayNativeListData listData = buildPayNativeData(context, packageName);
                            if (listData != null) {
                                ((HistoryLoadListener) callback).onSuccess(listData);
                                return;
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // A package that is not installed lands here, and the method falls through to
                    // the final onFail without clearing the history.
                    e.printStackTrace();
                }
            }
        }
        ((HistoryLoadListener) callback).onFail();
    }

    /**
     * Only historyPaymentOption is reset; the other history keys remain stored.
     */
    public static void clearHistory(Context context) {
        if (context == null) {
            return;
        }
        Logger.info(log, "clearHistory");
        PrefsHelper.putValue(context, "historyPaymentOption", PaymentOption.NULL);
    }

    /**
     * Throws NameNotFoundException when the package is not installed and returns null when the
     * label is empty or the icon is missing. The row uses type 3 with the package name as its
     * code.
     */
    public static PayNativeListData buildPayNativeData(Context context, String packageName) throws PackageManager.NameNotFoundException {
        PayNativeListData listData;
        PackageManager pm = context.getApplicationContext().getPackageManager();
        PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_GIDS);
        if (packageInfo == null) {
            return null;
        }
        String description = packageInfo.applicationInfo.loadLabel(pm).toString();
        Drawable icon = packageInfo.applicationInfo.loadIcon(pm);
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(description) || icon == null) {
            return null;
        }
        listData = new PayNativeListData.Builder(3, description).code(packageName).enable(1).icon(icon).build();
        return listData;
    }

    /**
     * Nothing is saved for an empty pay tag or for a task that is neither UPI nor wallets or net
     * banking.
     */
    public static void saveHistory(Context context, String payTag, PaymentOption paymentOption, PayTask payTask) {
        if (context == null || TextUtils.isEmpty(payTag)) {
            return;
        }
        String historyIcon;
        String historyValue;
        String historyName;
        String historyKey;
        if (payTask instanceof PayTask.UpiPayTask) {
            historyKey = "historyClient";
            // Restore later compares this value with the package names returned for the pay type.
            historyValue = ((PayTask.UpiPayTask) payTask).payType;
        } else if (PaymentOption.isWallets(paymentOption) || PaymentOption.isNetBanking(paymentOption)) {
            // Wallets and net banking expect an OptionPayTask here; any other task type throws
            // ClassCastException.
            PayTask.OptionPayTask optionPayTask = ((PayTask.OptionPayTask) payTask);
            historyName = optionPayTask.optionName;
            historyValue = optionPayTask.payType;
            historyIcon = optionPayTask.optionDetail;
            PrefsHelper.putValue(context, "historyName", historyName);
            PrefsHelper.putValue(context, "historyCode", historyValue);
            // historyValue is reused: it first holds the pay type saved as historyCode, then the
            // option detail, so the shared write below stores the icon.
            historyKey = "historyIcon";
            historyValue = historyIcon;
        } else {
            return;
        }
        PrefsHelper.putValue(context, historyKey, historyValue);
        // Restore reads historyPaymentOption first to choose its branch, and historyPayType for
        // the pay-type comparison.
        PrefsHelper.putValue(context, "historyPaymentOption", paymentOption.getName());
        PrefsHelper.putValue(context, "historyPayType", payTag);
    }
}
