/*
 * Returns the GpInstallInfo implementation registered in ServiceRegistry.
 */
package app.install.config;

import app.spi.ServiceRegistry;

public final class GpInstallProvider {
    public static GpInstallInfo get() {
        return ServiceRegistry.get(GpInstallInfo.class);
    }
}
