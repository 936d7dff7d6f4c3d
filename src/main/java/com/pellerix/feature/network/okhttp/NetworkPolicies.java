package com.pellerix.feature.network.okhttp;

import okhttp3.CacheControl;

/**
 * Requests that always go to the network and keep no copy.
 */
public class NetworkPolicies {

    public static CachePolicy.Config defaultPolicy() {
        return new CachePolicy.Config(CacheControl.FORCE_NETWORK, false);
    }
}
