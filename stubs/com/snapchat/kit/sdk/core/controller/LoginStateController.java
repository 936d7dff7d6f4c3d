// Stand-in for Snap Kit login (com.snapchat.kit.sdk, not served). No Snapchat sign-in service is
// reachable here: a token grant ends in onLoginFailed and a user-data fetch in onFailure.
package com.snapchat.kit.sdk.core.controller;

import java.util.ArrayList;
import java.util.List;

public class LoginStateController {
    private final List<OnLoginStateChangedListener> listeners = new ArrayList<>();

    public void addOnLoginStateChangedListener(OnLoginStateChangedListener listener) {
        listeners.add(listener);
    }

    public void removeOnLoginStateChangedListener(OnLoginStateChangedListener listener) {
        listeners.remove(listener);
    }

    public void notifyLoginFailed() {
        for (OnLoginStateChangedListener l : new ArrayList<>(listeners)) {
            l.onLoginFailed();
        }
    }

    public interface OnLoginStateChangedListener {
        void onLoginSucceeded();

        void onLoginFailed();

        void onLogout();
    }
}
