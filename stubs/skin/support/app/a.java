// Stand-in for Android-skin-support's activity lifecycle hook (shrunk name a): keeps the
// application it was installed on; the stand-in switches no skins.
package skin.support.app;

import android.app.Application;

public final class a {
    private static Application application;

    private a() {
    }

    public static void h(Application app) {
        application = app;
    }

    public static Application application() {
        return application;
    }
}
