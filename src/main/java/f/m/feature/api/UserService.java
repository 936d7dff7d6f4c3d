package f.m.feature.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellerix.feature.base.host.entity.UserBasicInfo;
import com.pellerix.feature.base.host.entity.UserEntity;

public interface UserService {
    void logout();
    @Deprecated void login(@Nullable Context context, @Nullable String token, @Nullable LoginCallback callback);
    void login(@Nullable Context context, @Nullable String token);
    void openProfile(@Nullable Context context, @Nullable String uid);
    boolean isLoggedIn();
    @Deprecated
    @Nullable UserEntity getUserEntity();
    boolean isGuest();
    @Nullable String getUid();
    @Nullable UserBasicInfo getUserBasicInfo();

    interface LoginCallback {
        void onSuccess(@NonNull UserEntity userEntity);
        void onFailure(@NonNull Exception e);
    }
}
