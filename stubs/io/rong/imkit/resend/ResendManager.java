// Stand-in for RongCloud IMKit's io.rong.imkit.resend.ResendManager (not served): the failed
// messages queued to be sent again once connected. This client resends nothing, so none is queued.
package io.rong.imkit.resend;

import java.util.HashSet;
import java.util.Set;

public class ResendManager {
    private static final ResendManager instance = new ResendManager();
    private final Set<Integer> queued = new HashSet<>();

    public static ResendManager getInstance() {
        return instance;
    }

    public boolean needResend(int messageId) {
        return queued.contains(messageId);
    }
}
