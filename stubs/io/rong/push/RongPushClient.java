// Stand-in for RongCloud's push client io.rong.push.RongPushClient (not served): keeps the push
// configuration; no push service is reached.
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    private static PushConfig pushConfig;

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }
}
