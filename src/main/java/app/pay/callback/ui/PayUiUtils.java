package app.pay.callback.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brilebex.paysdk.pay.model.PayOrder;
import com.brilebex.paysdk.pay.model.PaymentOption;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.X509TrustManager;

import app.payment.PaymentProvider;
import pay.service.net.PlatformTrustManager;
import pay.type.PayOptionLogic;
import pay.util.PayCallback;

/**
 * Helpers of the pay SDK and screens: the encrypted payload of the pay hosts, request urls, card
 * input checks, UPI clients, images and the screen size cache. A cached text may start with a
 * timestamp prefix "<13-digit save time in ms>-<lifetime in s> ".
 */
public class PayUiUtils {

    public static int screenWidth;

    public static int screenHeight;

    /**
     * AES key of the pay hosts' "data" payloads (AES/ECB/PKCS5Padding, Base64 text).
     */
    public static final String PAYLOAD_KEY = "pay_sdk_payload!";

    public static String encryptAes(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(PAYLOAD_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decryptAes(String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(PAYLOAD_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * baseUrl + path + "?k=v&..." with url-encoded values.
     */
    public static String buildUrl(String baseUrl, String path, Map<String, String> params) {
        StringBuilder builder = new StringBuilder(baseUrl).append(path);
        char separator = '?';
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                try {
                    builder.append(separator).append(entry.getKey()).append('=')
                            .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
                } catch (Exception e) {
                    continue;
                }
                separator = '&';
            }
        }
        return builder.toString();
    }

    public static X509TrustManager getDefaultTrustManager() {
        return new PlatformTrustManager();
    }

    public static final class AdId {
        public final String gaid;

        public AdId(String gaid) {
            this.gaid = gaid;
        }
    }

    /**
     * The advertising id the system settings hold.
     */
    public static AdId getAdvertisingId(Context context) {
        return new AdId(Settings.Secure.getString(context.getContentResolver(), "advertising_id"));
    }

    public static boolean hasTimestampPrefix(byte[] data) {
        return data != null && data.length > 15 && data[13] == '-' && indexOf(data, (byte) ' ') > 14;
    }

    /**
     * True when the text carries a timestamp prefix whose lifetime has run out.
     */
    public static boolean isTokenExpired(String text) {
        if (text == null || !hasTimestampPrefix(text.getBytes())) {
            return false;
        }
        try {
            long saveTime = Long.parseLong(text.substring(0, 13));
            long lifetime = Long.parseLong(text.substring(14, text.indexOf(' ')));
            return System.currentTimeMillis() > saveTime + lifetime * 1000;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static int indexOf(byte[] data, byte b) {
        for (int i = 0; i < data.length; i++) {
            if (data[i] == b) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Installed UPI apps (the handlers of upi://pay) that the pay type's provider supports.
     */
    public static List<String> getChannelNames(Context context, String payType) {
        List<String> names = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            String packageName = info.activityInfo.packageName;
            if (!names.contains(packageName) && PayOptionLogic.hasOptionSupport(payType, PaymentOption.UPI, packageName)) {
                names.add(packageName);
            }
        }
        return names;
    }

    public static String getOrderPhone(PayOrder order) {
        return order == null ? null : order.getPhoneNumber();
    }

    /**
     * Hands the option to the pay type's provider; with none, the callback finishes at once.
     */
    public static void startPayment(Context context, String payType, PaymentOption option, String code, PayCallback callback) {
        PaymentProvider provider = PayOptionLogic.findPayChannel(payType);
        if (provider != null) {
            provider.launchPayment(context, option, code, callback);
        } else if (callback != null) {
            callback.onFinished();
        }
    }

    public static void loadImage(ImageView view, String url, int placeholder) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(placeholder);
            return;
        }
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    /**
     * 12 to 19 digits passing the Luhn check.
     */
    public static boolean isCardNumberValid(String number) {
        if (number == null) {
            return false;
        }
        number = number.replace(" ", "");
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    public static boolean isCvvValid(String cvv) {
        return cvv != null && cvv.matches("\\d{3,4}");
    }

    /**
     * Month 1..12 and a two- or four-digit year, not before the current month.
     */
    public static boolean isExpiryValid(String month, String year) {
        try {
            int m = Integer.parseInt(month);
            int y = Integer.parseInt(year);
            if (y < 100) {
                y += 2000;
            }
            Calendar now = Calendar.getInstance();
            int thisYear = now.get(Calendar.YEAR);
            return m >= 1 && m <= 12 && (y > thisYear || (y == thisYear && m >= now.get(Calendar.MONTH) + 1));
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isCardInfoValid(String number, String holderName, String expYear, String expMonth, String cvv) {
        return isCardNumberValid(number) && !TextUtils.isEmpty(holderName) && isExpiryValid(expMonth, expYear) && isCvvValid(cvv);
    }

    public static void resetInputState(EditText input, TextView title, int titleRes) {
        input.setActivated(false);
        title.setText(titleRes);
        title.setActivated(false);
    }

    /**
     * Marks the input and its title as wrong (activated, error title) when the content is not valid.
     */
    public static void setInputError(EditText input, String content, TextView title, int titleRes, int errorRes, boolean valid) {
        boolean error = !TextUtils.isEmpty(content) && !valid;
        input.setActivated(error);
        title.setText(error ? errorRes : titleRes);
        title.setActivated(error);
    }
}
