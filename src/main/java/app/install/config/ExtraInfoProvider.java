/*
 * Returns the ExtraInstallInfo implementation registered in ServiceRegistry.
 */
package app.install.config;

import app.spi.ServiceRegistry;

public final class ExtraInfoProvider {
    public static ExtraInstallInfo get() {
        return ServiceRegistry.get(ExtraInstallInfo.class);
    }
}
