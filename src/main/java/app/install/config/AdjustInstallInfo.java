/*
 * Marker type for the attribution source used when an adjust token is configured.
 */
package app.install.config;

import app.attribution.referrer.AttributionSource;

public interface AdjustInstallInfo extends AttributionSource {
}
