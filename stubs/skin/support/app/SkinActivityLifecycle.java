// Stand-in for Android-skin-support's skin.support.app.SkinActivityLifecycle: keeps the
// application it was installed on; the stand-in switches no skins.
package skin.support.app;

import android.app.Application;

public final class SkinActivityLifecycle {
    private static Application application;

    private SkinActivityLifecycle() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application application() {
        return application;
    }
}
