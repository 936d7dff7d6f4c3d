/*
 * Looks up the registered AdjustInstallInfo implementation in ServiceRegistry and returns it.
 */
package app.install.config;

import app.spi.ServiceRegistry;

public final class AdjustProvider {
    public static AdjustInstallInfo get() {
        return ServiceRegistry.get(AdjustInstallInfo.class);
    }
}
