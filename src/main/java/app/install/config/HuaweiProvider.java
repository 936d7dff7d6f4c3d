/*
 * Returns the HuaweiInstallInfo implementation registered in ServiceRegistry.
 */
package app.install.config;

import app.spi.ServiceRegistry;

public final class HuaweiProvider {
    public static HuaweiInstallInfo get() {
        return ServiceRegistry.get(HuaweiInstallInfo.class);
    }
}
