/*
 * Chooses a payment channel for an order and starts it; a channel is a pay type string such as
 * cashfree_WAP. A pay type is built as payType, an underscore, then sdkType. It is looked up
 * across PaySdk's provider registries and checked against per-country allow lists. A cached
 * PayOptionResponse, keyed by mid, country and channel id, lets handleFail reuse an earlier
 * answer. saveOptionsToOrder records per-option pay types on the order, which getPayType2 and
 * hasExtPayType read back, and an instance's callback must be a PayContext.
 */
package pay.type;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.brilebex.paysdk.pay.model.PayOption;
import com.brilebex.paysdk.pay.model.PayOrder;
import com.brilebex.paysdk.pay.model.PaymentOption;
import com.brilebex.paysdk.pay.model.PaymentOptionInfo;
import com.brilebex.paysdk.pay.network.response.PayOptionResponse;

import pay.manager.PayManager;
import pay.manager.PaySdk;
import pay.core.PayContext;
import app.payment.PaymentProvider;
import app.payment.ProviderRegistry;
import p.pay.order.PayListener;
import p.pay.order.task.DefaultPayTypeHandler;
import p.pay.order.task.PayTask;
import p.pay.order.task.PayTypeHandler;
import pay.util.JsonUtils;
import app.core.FileCache;
import app.core.Logger;

import java.util.List;
import java.util.Map;

public class PayOptionLogic {
    public static final Logger.LogTag logTag = new Logger.LogTag("PayOptionLogic");
    public final PayOrder payOrder;
    public final PayOptionLogic.PayOptionCallback callback;

    /**
     * Returns null when the SDK is ready, otherwise the first problem found, in order: no
     * application, any disabled provider in any registry, then a missing SimplePay or PayNative
     * activity class.
     */
    public static String checkPaymentEnvironment() {
        if (PaySdk.getApplication() == null) {
            return "Please init first";
        }

        // every registered provider must be enabled
        for (ProviderRegistry registry : PaySdk.getAdapters()) {
            for (Map.Entry<String, PaymentProvider> entry : registry.providers.entrySet()) {
                if (!entry.getValue().isEnabled()) {
                    return new StringBuilder().append("not support ").append("in").append(", please contact us").toString();
                }
            }
        }

        try {
            Class.forName("com.brilebex.paysdk.pay.mvp.simple.SimplePayActivity");
        } catch (ClassNotFoundException e) {
            return "not support SimplePay, please contact us";
        }

        try {
            Class.forName("com.brilebex.paysdk.pay.mvp.main.PayNativeActivity");
            return null;
        } catch (ClassNotFoundException e) {
            return "not support PayNative, please contact us";
        }
    }

    /**
     * Prefers the cached response when its pay type passes isPayTypeValid; otherwise falls back by
     * country, with an empty country treated as in. With no cache both parts are empty, so the
     * candidate checked is _WAP.
     */
    public static String resolvePayType(String mid, String country, String channelId, PayTask task) {
        PayOptionResponse response = loadCachedPayOption(mid, country, channelId);
        String payType = "";
        String sdkType = "";

        if (response != null && response.getData() != null) {
            payType = response.getData().getPayType();
            sdkType = response.getData().getSdkType();
        }

        payType = buildPayType(payType, sdkType);

        if (isPayTypeValid(country, payType)) {
            return payType;
        }

        if (TextUtils.isEmpty(country)) {
            country = getDefaultCountry();
        }

        // every country other than "id" falls back to cashfree
        if (!"id".equals(country)) {
            // Only a WebPayTask that is not also a card, SimplePay or UPI task gets cashfree_WEB;
            // a null task, as handleFail passes, or any other task gets cashfree_WAP.
            return task != null && !(task instanceof PayTask.CardPayTask) && !(task instanceof PayTask.SimplePayTask)
                    && !(task instanceof PayTask.UpiPayTask) && task instanceof PayTask.WebPayTask
                    ? "cashfree_WEB" : "cashfree_WAP";
        }

        // For id the only fallback is payermax_WAP, and only when some registry holds it;
        // otherwise null.
        if (findPayChannel("payermax_WAP") != null) {
            return "payermax_WAP";
        }
        return null;
    }

    @Nullable
    public static PaymentProvider findPayChannel(String payType) {
        if (TextUtils.isEmpty(payType)) {
            return null;
        }

        for (ProviderRegistry registry : PaySdk.getAdapters()) {
            PaymentProvider provider = registry.providers.get(payType);
            if (provider != null) {
                return provider;
            }
        }

        return null;
    }

    /**
     * The task must be non-null whenever order is. The first registry whose provider for the
     * order's pay type builds a non-null view wins. A null order, empty pay type, null activity or
     * listener, or no such view gives a DefaultPayTypeHandler.
     */
    public static PayTypeHandler createPayAction(Activity activity, PayListener payListener, PayOrder order, PayTask task) {
        if (order != null) {
            String payType = order.getPayType(task.paymentOption, task.payType);
            if (!TextUtils.isEmpty(payType)) {
                for (ProviderRegistry registry : PaySdk.getAdapters()) {
                    if (registry.providers.containsKey(payType)) {
                        PayTypeHandler handler = null;
                        if (registry.providers.containsKey(payType) && activity != null && payListener != null) {
                            PaymentProvider provider = registry.providers.get(payType);
                            if (provider != null) {
                                handler = provider.createPaymentView(activity, payListener);
                            }
                        }

                        if (handler != null) {
                            return handler;
                        }
                    }
                }
            }
        }

        return new DefaultPayTypeHandler(activity, payListener);
    }

    /**
     * The response must be non-null. Each listed option's server name is mapped to a PaymentOption
     * and its pay type is built. The type is stored on the order under (option, code) only if a
     * registered provider accepts that option; wallets also need the provider to support the
     * specific code.
     */
    public static void saveOptionsToOrder(PayOrder payOrder, PayOptionResponse response) {
        if (payOrder != null && response.getData() != null && response.getData().getPayOptionList() != null) {
            List<PayOption> payOptionList = response.getData().getPayOptionList();
            if (payOptionList != null && payOptionList.size() > 0) {
                for (PayOption option : payOptionList) {
                    String optionName;
                    // Unknown names become the empty string before PaymentOption.get; a null
                    // option name throws in the switch.
                    switch (option.getOption()) {
                        case "simplepay":
                            optionName = "SimplePay";
                            break;
                        case "webpay":
                            optionName = "WebPay";
                            break;
                        case "upi":
                            optionName = "Upi";
                            break;
                        case "card":
                            optionName = "Card";
                            break;
                        case "net_banking":
                            optionName = "Net Banking";
                            break;
                        case "wallets":
                            optionName = "Wallets";
                            break;
                        default:
                            optionName = "";
                            break;
                    }

                    PaymentOption paymentOption = PaymentOption.get(optionName);
                    String payType = buildPayType(option.getPayType(), option.getSdkType());
                    PaymentProvider provider = findPayChannel(payType);
                    if (provider != null && provider.isEligible(paymentOption)) {
                        PaymentOptionInfo info;
                        if (paymentOption != PaymentOption.WALLETS) {
                            info = new PaymentOptionInfo(paymentOption, option.getCode());
                        } else {
                            if (!provider.supportsOption(paymentOption, option.getCode())) {
                                continue;
                            }
                            info = new PaymentOptionInfo(paymentOption, option.getCode());
                        }
                        payOrder.putExtPayType(info, payType);
                    }
                }
            }
        }
    }

    /**
     * Returns false for an empty code or a null option. With no pay type, any provider in any
     * registry supporting the option and code is enough. With a pay type, only that provider is
     * asked, and an unregistered one gives false.
     */
    public static boolean hasOptionSupport(String payType, PaymentOption option, String code) {
        if (!TextUtils.isEmpty(code) && option != null) {
            if (TextUtils.isEmpty(payType)) {
                for (ProviderRegistry registry : PaySdk.getAdapters()) {
                    boolean supported = false;
                    if (!TextUtils.isEmpty(code)) {
                        for (Map.Entry<String, PaymentProvider> entry : registry.providers.entrySet()) {
                            if (entry.getValue().supportsOption(option, code)) {
                                supported = true;
                                break;
                            }
                        }
                    }

                    if (supported) {
                        return true;
                    }
                }
            } else {
                PaymentProvider provider = findPayChannel(payType);
                if (provider != null) {
                    return provider.supportsOption(option, code);
                }
            }
        }

        return false;
    }

    /**
     * Checks in order: the type is non-empty, some registry holds it, and the country (empty means
     * in) is in or id; then it applies that country's allow list.
     */
    public static boolean isPayTypeValid(String country, String payType) {
        if (TextUtils.isEmpty(payType)) {
            return false;
        }

        PaymentProvider provider = findPayChannel(payType);
        if (provider == null) {
            return false;
        }

        if (TextUtils.isEmpty(country)) {
            country = getDefaultCountry();
        }

        if (!isSupportedCountry(country)) {
            return false;
        }

        // Example: id with payermax_WAP passes and id with cashfree_WAP fails; in passes only the
        // eight listed cashfree, paytm, google_play, payu, bmartpay and beilypay types.
        if (!country.equals("in")) {
            if (country.equals("id") && !"payermax_WAP".equals(payType)) {
                return false;
            }
        } else if (!"cashfree_WAP".equals(payType) && !"cashfree_WEB".equals(payType) && !"paytm_WAP".equals(payType)
                && !"google_play_WAP".equals(payType) && !"payu_WAP".equals(payType) && !"bmartpay_WAP".equals(payType)
                && !"bmartpay_WEB".equals(payType) && !"beilypay_WEB".equals(payType)) {
            return false;
        }
        return true;
    }

    /**
     * Reads the JSON stored under buildCacheKey from FileCache and parses it with Gson; empty or
     * missing text gives null.
     */
    public static PayOptionResponse loadCachedPayOption(String mid, String country, String channelId) {
        String cacheKey = buildCacheKey(mid, country, channelId);
        String json = FileCache.getInstance(PaySdk.getApplication()).get(cacheKey);
        if (!TextUtils.isEmpty(json)) {
            return JsonUtils.gson.fromJson(json, PayOptionResponse.class);
        }
        return null;
    }

    public static boolean isCountryValid(String country) {
        if (!TextUtils.isEmpty(country)) {
            for (ProviderRegistry registry : PaySdk.getAdapters()) {
                if (TextUtils.equals("in", country)) {
                    break;
                }
            }
        }
        return true;
    }

    /**
     * Runs when fetching pay options fails or gives no usable type. Takes the cached or country
     * fallback type with no task and rechecks it. If valid, it reapplies the cached options to the
     * order and starts that type; otherwise it shows an error on the callback's host.
     */
    public final void handleFail() {
        String payType = resolvePayType(this.payOrder.getMid(), this.payOrder.getCountry(), this.payOrder.getChannelId(), null);
        Logger.info(logTag, "handleFail get pay option :" + payType);
        if (isPayTypeValid(this.payOrder.getCountry(), payType)) {
            PayOptionResponse response = loadCachedPayOption(this.payOrder.getMid(), this.payOrder.getCountry(), this.payOrder.getChannelId());
            if (response != null) {
                saveOptionsToOrder(this.payOrder, response);
            }

            this.notifyPayType(payType);
        } else {
            PayOptionLogic.PayOptionCallback callback = this.callback;
            if (callback != null) {
                PayManager.showError(((PayContext) callback).host, "Did not find a suitable PayType");
            }
        }
    }

    /**
     * Sets the type on the PayContext's own order before looking up the provider, so the order
     * keeps it even when no provider is found and an error is shown. A cleared activity reference
     * stops before anything is set.
     */
    public void notifyPayType(String payType) {
        PayOptionLogic.PayOptionCallback callback = this.callback;
        if (callback != null) {
            PayContext payContext = (PayContext) callback;
            Activity activity = payContext.activityRef.get();

            if (activity == null) {
                PayManager.showError(payContext.host, "act is null");
            } else {
                payContext.order.setPayType(payType);

                PaymentProvider provider = findPayChannel(payType);
                if (provider != null) {
                    provider.startPayment(activity, payContext.order, payContext.state);
                } else {
                    PayManager.showError(payContext.host, "iPayType is null");
                }
            }
        }
    }

    public PayOptionLogic(PayOrder payOrder, PayOptionLogic.PayOptionCallback callback) {
        this.payOrder = payOrder;
        this.callback = callback;
    }

    /**
     * Looks up the pay type stored for (option, code), then for (option, all), then the order's
     * selected type. Example: a null code becomes all, and only that key is tried before the
     * selected type; code x tries x, then all.
     */
    public static String getPayType2(PayOrder order, PaymentOption option, String code) {
        if (TextUtils.isEmpty(code)) {
            code = "all";
        }

        String extPayType = order.getExtPayType(new PaymentOptionInfo(option, code));
        if (TextUtils.isEmpty(extPayType) && !"all".equals(code)) {
            extPayType = order.getExtPayType(new PaymentOptionInfo(option, "all"));
        }

        if (TextUtils.isEmpty(extPayType)) {
            extPayType = order.getSelectPayType();
        }

        return extPayType;
    }

    /**
     * Null parts become empty; for example, mid m1, a null country and channel c give
     * history_pay_type_m1__c.
     */
    public static String buildCacheKey(String mid, String country, String channelId) {
        if (mid == null) {
            mid = "";
        }
        if (country == null) {
            country = "";
        }
        if (channelId == null) {
            channelId = "";
        }

        return "history_pay_type_" + mid + "_" + country + "_" + channelId;
    }

    public static String getDefaultCountry() {
        return "in";
    }

    /**
     * Example: cashfree with sdkType WEB gives cashfree_WEB; an empty or null sdkType gives
     * cashfree_WAP, and a null payType gives null_WAP.
     */
    public static String buildPayType(String payType, String sdkType) {
        return payType + "_" + (TextUtils.isEmpty(sdkType) ? "WAP" : sdkType);
    }

    /**
     * True only when the order has a non-empty pay type under exactly this option and code, with
     * no fallback to all.
     */
    public static boolean hasExtPayType(PayOrder order, PaymentOption option, String code) {
        if (order != null) {
            return !TextUtils.isEmpty(order.getExtPayType(new PaymentOptionInfo(option, code)));
        }

        return false;
    }

    public static boolean isSupportedCountry(String country) {
        return "in".equals(country) || "id".equals(country);
    }

    /**
     * Marker type; code here casts it to PayContext to reach the activity, order, state and host.
     */
    public interface PayOptionCallback {
    }
}
