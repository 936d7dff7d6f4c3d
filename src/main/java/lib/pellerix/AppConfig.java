/*
 * Holds fixed build settings for this library: debugging off, release build type, the library
 * package name and the output format.
 */
package lib.pellerix;

public final class AppConfig {
    /** 是否调试构建 */
    public static final boolean DEBUG = false;
    /** 库包名 */
    public static final String LIBRARY_PACKAGE_NAME = "lib.pellerix";
    /** 构建类型 */
    public static final String BUILD_TYPE = "release";
    /** 打包格式 */
    public static final String PACKAGE_FORMAT = "apk";
}
