// Stand-in for Snap Kit login (com.snapchat.kit.sdk, not served). No Snapchat sign-in service is
// reachable here: a token grant ends in onLoginFailed and a user-data fetch in onFailure.
package com.snapchat.kit.sdk.login.networking;

import com.snapchat.kit.sdk.login.models.UserDataResponse;

public interface FetchUserDataCallback {
    void onSuccess(UserDataResponse userDataResponse);

    void onFailure(boolean isNetworkError, int statusCode);
}
