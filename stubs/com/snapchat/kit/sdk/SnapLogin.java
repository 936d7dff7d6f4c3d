// Stand-in for Snap Kit login (com.snapchat.kit.sdk, not served). No Snapchat sign-in service is
// reachable here: a token grant ends in onLoginFailed and a user-data fetch in onFailure.
package com.snapchat.kit.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.snapchat.kit.sdk.core.controller.LoginStateController;
import com.snapchat.kit.sdk.login.networking.FetchUserDataCallback;

import java.util.Map;

public class SnapLogin {
    private static final LoginStateController controller = new LoginStateController();

    public static LoginStateController getLoginStateController(Context context) {
        return controller;
    }

    public static AuthTokenManager getAuthTokenManager(Context context) {
        return new AuthTokenManager(controller);
    }

    public static void fetchUserData(Context context, String query, Map<String, Object> variables,
                                     FetchUserDataCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(true, 0));
    }

    public static class AuthTokenManager {
        private final LoginStateController controller;

        AuthTokenManager(LoginStateController controller) {
            this.controller = controller;
        }

        public void startTokenGrant() {
            new Handler(Looper.getMainLooper()).post(controller::notifyLoginFailed);
        }
    }
}
