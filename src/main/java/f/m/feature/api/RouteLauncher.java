package f.m.feature.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public interface RouteLauncher {

    void launchFromFragment(@Nullable Fragment originFragment, @NonNull Fragment toFragment,
                            @Nullable String options, @Nullable LaunchOptions launchOptions);

    void launchFromContext(@Nullable Context context, @NonNull Fragment toFragment,
                            @Nullable String options, @Nullable LaunchOptions launchOptions);

    void launchFromActivity(@Nullable FragmentActivity humanActivity, @NonNull Fragment fragment,
                            @Nullable String options, @Nullable LaunchOptions launchOptions);

    void addFragment(@Nullable Context context, @NonNull Fragment fragment, @Nullable String tag);

    class LaunchOptions {
        public @Nullable String title = null;
        public boolean cancelable = false;
        public boolean dismissOnTouchOutside = false;
        public boolean fullScreen = false;
        public boolean animated = true;
        public int enterAnim = 0;
        public int exitAnim = 0;
    }
}
