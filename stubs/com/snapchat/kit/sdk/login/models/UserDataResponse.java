// Stand-in for Snap Kit login (com.snapchat.kit.sdk, not served). No Snapchat sign-in service is
// reachable here: a token grant ends in onLoginFailed and a user-data fetch in onFailure.
package com.snapchat.kit.sdk.login.models;

public class UserDataResponse {
    private UserData data;

    public UserData getData() {
        return data;
    }

    public static class UserData {
        private MeData me;

        public MeData getMe() {
            return me;
        }
    }

    public static class MeData {
        private String externalId;
        private String displayName;
        private BitmojiData bitmoji;

        public String getExternalId() {
            return externalId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public BitmojiData getBitmojiData() {
            return bitmoji;
        }
    }

    public static class BitmojiData {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
