/*
 * Holds a PayListener field; resolveFlag returns its flag argument unchanged.
 */
package p.pay.order;

public class PayFlagHolder {

    public PayListener listener;

    public static boolean resolveFlag(PayFlagHolder holder, boolean flag) {
        return flag;
    }

}
