// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served). No Twitter sign-in
// service is reachable here: authorize ends in the failure path.
package com.twitter.sdk.android.core;

public class Twitter {
    private static TwitterConfig config;

    public static void initialize(TwitterConfig config) {
        Twitter.config = config;
    }

    public static boolean isInitialized() {
        return config != null;
    }
}
