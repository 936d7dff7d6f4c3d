/*
 * Attribution source built per app key through the nested KochavaFactory, which ServiceRegistry
 * supplies.
 */
package app.install.config;

import app.attribution.referrer.AttributionSource;

public interface KochavaInfo extends AttributionSource {

    interface KochavaFactory {
        KochavaInfo create(String appKey);
    }

}
