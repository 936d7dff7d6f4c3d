/*
 * Holds fixed build values for the update feature: the package name, a release build flag and
 * type, version 1 named 1.0, and the vid parameter key.
 */
package app.update;

public final class UpdateConstants {

    public static final String FEATURE_PACKAGE = "com.pellerix.feature.update";
    @Deprecated
    public static final String LEGACY_FEATURE_PACKAGE = "com.pellerix.feature.update";

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    public static final String VID_PARAM = "vid";

    public UpdateConstants() {

    }
}
