package com.lib.im;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lib.im";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "apk";
}
