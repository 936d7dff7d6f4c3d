/*
 * Rejects a null hostname or session, and otherwise passes the hostname match to the platform's
 * default HTTPS verifier.
 */
package com.pellerix.feature.network.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class CustomHostnameVerifier implements HostnameVerifier {
    /**
     * Read once when the class loads, so later changes to the default verifier do not reach this
     * class.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(final String hostname,final SSLSession sslSession) {
        if (hostname == null || sslSession == null) {
            return false;
        }
        return PLATFORM_VERIFIER.verify(hostname, sslSession);
    }
}
