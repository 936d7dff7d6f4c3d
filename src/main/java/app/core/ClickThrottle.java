/*
 * Reports whether a click comes within 500 ms of the last accepted click.
 */
package app.core;

public class ClickThrottle {
    public static long lastClickTime;
    public static boolean isRapidClick() {
        long currentClickTime = System.currentTimeMillis();
        // Rejected clicks don't move lastClickTime: after a click accepted at 1000, a click at
        // 1300 is rapid and one at 1550 is accepted.
        if (currentClickTime - lastClickTime < 500) {
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }
}
