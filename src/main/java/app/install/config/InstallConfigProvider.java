/*
 * Fetches the registered InstallConfig and throws IllegalArgumentException when none is
 * registered, so callers always get a non-null config.
 */
package app.install.config;

import androidx.annotation.NonNull;

import app.spi.ServiceRegistry;

public final class InstallConfigProvider {
    @NonNull
    public static InstallConfig get() {
        InstallConfig config = ServiceRegistry.get(InstallConfig.class);
        if (config == null) {
            throw new IllegalArgumentException("ISPInstallConfig can not be null !!!");
        }
        return config;
    }
}
