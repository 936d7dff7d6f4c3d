// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served). No Twitter sign-in
// service is reachable here: authorize ends in the failure path.
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {
    private final String consumerKey;
    private final String consumerSecret;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }

    public String getConsumerKey() {
        return consumerKey;
    }
}
