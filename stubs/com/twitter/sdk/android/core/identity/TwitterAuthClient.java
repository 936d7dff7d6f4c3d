// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served). No Twitter sign-in
// service is reachable here: authorize ends in the failure path.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        final String message = Twitter.isInitialized()
                ? "Twitter sign-in service is not available"
                : "Must initialize Twitter before using TwitterAuthClient";
        new Handler(Looper.getMainLooper()).post(() -> callback.failure(new TwitterException(message)));
    }

    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }
}
