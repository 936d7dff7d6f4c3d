/*
 * Holds a PayResultListener in a public field, also returned by getConfig().
 */
package pay.core;

import pay.manager.PayResultListener;

public class ConfigHolder {

    public PayResultListener config;

    public PayResultListener getConfig() {
        return config;
    }

}
