// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served). No Twitter sign-in
// service is reachable here: authorize ends in the failure path.
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {
    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
    }
}
