/*
 * Returns the GpReferrerInfo implementation registered in ServiceRegistry.
 */
package app.install.config;

import app.spi.ServiceRegistry;

public final class GpReferrerProvider {
    public static GpReferrerInfo get() {
        return ServiceRegistry.get(GpReferrerInfo.class);
    }
}
