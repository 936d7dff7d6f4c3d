package app.pay.callback.ui;

/**
 * Helpers of the pay screens. A cached text may start with a timestamp prefix
 * "<13-digit save time in ms>-<lifetime in s> ".
 */
public class PayUiUtils {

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
}
